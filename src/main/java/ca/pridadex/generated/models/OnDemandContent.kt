/*
 * Holds one page of on-demand items together with the request type, item type, filter and paging
 * that go with it; every field may be null.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class OnDemandContent (

    @Json(name = "items")
    val items: kotlin.collections.List<OnDemandItem>? = null,

    @Json(name = "requestType")
    val requestType: OnDemandRequestType? = null,

    @Json(name = "type")
    val type: ItemType? = null,

    @Json(name = "filter")
    val filter: ContentFilter? = null,

    @Json(name = "paging")
    val paging: ItemPaging? = null
)
