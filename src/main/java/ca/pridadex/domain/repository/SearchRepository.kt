/*
 * Searches by keyword: suggested popular words, paged live TV programs, and paged on-demand items
 * filtered by ShowType.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.enums.ShowType

interface SearchRepository {
    suspend fun searchPopularWords(keyword: String): List<String>
    suspend fun searchLiveTv(keyword: String, page: Int, pageSize: Int): List<ProgramGuideItem>
    suspend fun searchOnDemand(keyword: String, showType: ShowType, page: Int, pageSize: Int): List<OnDemandItem>
}
