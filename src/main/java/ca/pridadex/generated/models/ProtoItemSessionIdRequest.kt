/*
 * Sends a single item reference together with a required session id.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ProtoItemSessionIdRequest (

    @Json(name = "body")
    val body: ProtoItem,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
