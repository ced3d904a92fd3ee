package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandRequestType

/**
 * One page of on-demand items.
 */
data class OnDemandContent(
    val items: List<OnDemandItem>? = null,
    val requestType: OnDemandRequestType? = null,
    val type: ContentType? = null,
    val filter: ContentFilter? = null,
    val paging: ItemPaging? = null,
)
