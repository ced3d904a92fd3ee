/*
 * Wraps a related-channels request body with its required session id.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class RelatedChannelsRequestSessionIdRequest (

    @Json(name = "body")
    val body: RelatedChannelsRequest,

    @Json(name = "sessionId")
    val sessionId: kotlin.String
)
