/*
 * Refers to an image by id and type only; no URL is carried.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class MediaImage (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "type")
    val type: MediaImageTypes? = null
)
