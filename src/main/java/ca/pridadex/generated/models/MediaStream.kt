/*
 * Reply of both MediaApi calls: a stream URL under the JSON name URL, with DRM details, trick-mode
 * restriction, format id, request kind and asset key. All are nullable, so a reply without a URL
 * still parses and callers must check it.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class MediaStream (

    @Json(name = "URL")
    val URL: kotlin.String? = null,

    @Json(name = "trickModeRestriction")
    val trickModeRestriction: TrickModeRestriction? = null,

    @Json(name = "mediaFormatID")
    val mediaFormatID: kotlin.Int? = null,

    @Json(name = "drm")
    val drm: Drm? = null,

    @Json(name = "requestType")
    val requestType: MediaRequestTypes? = null,

    @Json(name = "assetKey")
    val assetKey: kotlin.String? = null
)
