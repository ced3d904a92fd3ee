/*
 * Supplies lists for an on-demand detail page: related items, paged and optionally filtered by
 * VodType and ShowType, and a series' next episodes.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.enums.VodType

interface DetailPageRepository {
    /**
     * Takes pageSize before pageNumber.
     */
    suspend fun provideRelatedSvodItems(id: Int, pageSize: Int, pageNumber: Int, type: VodType?, showType: ShowType?): List<OnDemandItem>
    // The next episode(s) to watch of a series
    suspend fun provideSeriesSmartBookmark(id: Int): List<OnDemandItem>
}
