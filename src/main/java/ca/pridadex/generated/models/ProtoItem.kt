/*
 * Gives a minimal item reference: a required id and contentType, plus an optional item type.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ProtoItem (

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "contentType")
    val contentType: ContentType,

    @Json(name = "type")
    val type: ItemType? = null
)
