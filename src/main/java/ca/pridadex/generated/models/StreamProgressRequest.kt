/*
 * Sends an item with its position, together with a required session id.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class StreamProgressRequest (

    @Json(name = "body")
    val body: ProtoItemPosition,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
