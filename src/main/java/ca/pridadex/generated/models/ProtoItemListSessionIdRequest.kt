/*
 * Sends a required, possibly empty list of item references together with a session id.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ProtoItemListSessionIdRequest (

    @Json(name = "body")
    val body: kotlin.collections.List<ProtoItem>,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
