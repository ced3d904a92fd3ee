/*
 * Asks for on-demand content within a session. sessionId is required, while the request type, id,
 * filter and paging are optional and stay null when not set.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class OnDemandRequest (

    @Json(name = "sessionId")
    val sessionId: kotlin.String,

    @Json(name = "requestType")
    val requestType: OnDemandRequestType? = null,

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "filter")
    val filter: ContentFilter? = null,

    @Json(name = "paging")
    val paging: ItemPaging? = null
)
