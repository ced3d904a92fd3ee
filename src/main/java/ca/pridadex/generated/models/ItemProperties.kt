/*
 * One item's properties as a map from string to string, returned by the itemproperties call.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ItemProperties (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "properties")
    val properties: kotlin.collections.Map<kotlin.String, kotlin.String>? = null
)
