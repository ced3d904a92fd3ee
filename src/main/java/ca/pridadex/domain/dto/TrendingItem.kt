package ca.pridadex.domain.dto

/** One page of the home screen's trending pager. */
data class TrendingItem(val onDemandItem: OnDemandItem)
