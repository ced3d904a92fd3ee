/*
 * Wraps a purchase request body with its session id; both fields are required.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class PurchaseRequestSessionIdRequest (

    @Json(name = "body")
    val body: PurchaseRequest,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
