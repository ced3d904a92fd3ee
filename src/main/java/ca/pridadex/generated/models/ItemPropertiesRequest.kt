/*
 * Body of itemproperties: which item ids of which content type, and which properties by integer
 * code. Unlike ChannelsRequest and CreditsRequest, its sessionId is nullable.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ItemPropertiesRequest (

    @Json(name = "sessionId")
    val sessionId: kotlin.String? = null,

    @Json(name = "itemIds")
    val itemIds: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "contentType")
    val contentType: ContentType? = null,

    @Json(name = "properties")
    val properties: kotlin.collections.List<kotlin.Int>? = null
)
