/*
 * Body shared by credits and mediography. The session id and item id are required; requestType is
 * optional.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class CreditsRequest (

    @Json(name = "sessionId")
    val sessionId: kotlin.String,

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "requestType")
    val requestType: CreditsRequestType? = null
)
