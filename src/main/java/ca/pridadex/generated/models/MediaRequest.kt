/*
 * Says what to stream, carried inside ClientStreamUriRequest. Only protoItem is required. The
 * format id, request kind, quality preset, device type and restart flag are optional, and
 * MediaStream reports requestType and mediaFormatID back.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class MediaRequest (

    @Json(name = "protoItem")
    val protoItem: ProtoItem,

    @Json(name = "mediaFormatID")
    val mediaFormatID: kotlin.Int? = null,

    @Json(name = "requestType")
    val requestType: MediaRequestTypes? = null,

    @Json(name = "qualityPreset")
    val qualityPreset: StreamQualityPreset? = null,

    @Json(name = "deviceType")
    val deviceType: PlatformDeviceType? = null,

    @Json(name = "isRestart")
    val isRestart: kotlin.Boolean? = null
)
