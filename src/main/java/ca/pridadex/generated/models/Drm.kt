/*
 * DRM details of a MediaStream: a token, the DRM kind and a content id. Each is nullable.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class Drm (

    @Json(name = "token")
    val token: kotlin.String? = null,

    @Json(name = "type")
    val type: DrmType? = null,

    @Json(name = "contentId")
    val contentId: kotlin.String? = null
)
