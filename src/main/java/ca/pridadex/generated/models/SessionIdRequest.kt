/*
 * Holds a request body with only the required session id string.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class SessionIdRequest (

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
