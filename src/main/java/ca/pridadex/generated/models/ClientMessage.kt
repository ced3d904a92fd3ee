package ca.pridadex.generated.models

import com.squareup.moshi.Json

/** A message the server has for the client; a message of type _2 blocks the app until it is closed. */
data class ClientMessage (

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "subject")
    val subject: kotlin.String? = null,

    @Json(name = "message")
    val message: kotlin.String? = null,

    @Json(name = "messageType")
    val messageType: ClientMessageType? = null
)

/** Marks one of the client's messages read. */
data class ClientMessageReadRequest (

    @Json(name = "messageId")
    val messageId: kotlin.Int,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
