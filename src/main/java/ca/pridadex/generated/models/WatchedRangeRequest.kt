/*
 * Reports a watched span for one item within a session; all three fields are required.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class WatchedRangeRequest (

    @Json(name = "range")
    val range: Range,

    @Json(name = "protoItem")
    val protoItem: ProtoItem,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
