/*
 * Wraps a popular-items request body with the session id; both fields are required.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class MixedPopularItemRequestSessionIdRequest (

    @Json(name = "body")
    val body: MixedPopularItemRequest,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
