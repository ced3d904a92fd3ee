/*
 * Ties an item reference to an optional position number.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ProtoItemPosition (

    @Json(name = "protoItem")
    val protoItem: ProtoItem,

    @Json(name = "position")
    val position: kotlin.Int? = null
)
