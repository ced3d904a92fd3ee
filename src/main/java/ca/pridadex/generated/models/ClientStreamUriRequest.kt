/*
 * Body of both MediaApi stream calls: the session id plus the media request, both required.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ClientStreamUriRequest (

    @Json(name = "sessionId")
    val sessionId: kotlin.String,

    @Json(name = "request")
    val request: MediaRequest
)
