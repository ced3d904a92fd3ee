/*
 * Wraps ClientSettings as body next to the session id. Both are required.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ClientSettingsSessionIdRequest (

    @Json(name = "body")
    val body: ClientSettings,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
