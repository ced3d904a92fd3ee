package ca.pridadex.domain.dto

/**
 * An entry of the trending row: a program or an on-demand item.
 */
sealed class TrendingItem {
    /**
     * Each entry wraps exactly one item: a guide program here, an on-demand item below.
     */
    data class Program(val item: ProgramGuideItem) : TrendingItem()
    data class OnDemand(val item: OnDemandItem) : TrendingItem()
}
