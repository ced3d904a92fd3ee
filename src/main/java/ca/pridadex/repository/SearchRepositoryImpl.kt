/*
 * Sends searches to the search API that ApiManager provides and turns the answers into domain
 * items; the keyword and paging values pass through unchanged.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.dto.toOnDemandItems
import ca.pridadex.domain.dto.toProgramGuideItems
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.repository.SearchRepository

class SearchRepositoryImpl(private val apiManager: ApiManager) : SearchRepository {

    /**
     * Popular words come back as plain strings, with no mapping.
     */
    override suspend fun searchPopularWords(keyword: String): List<String> = apiManager.searchApi().searchPopularWords(keyword)

    override suspend fun searchLiveTv(keyword: String, page: Int, pageSize: Int): List<ProgramGuideItem> =
        apiManager.searchApi().searchLiveTv(keyword, page, pageSize).toProgramGuideItems()

    /**
     * The show type goes to the API along with the keyword and page; toOnDemandItems converts the
     * answer.
     */
    override suspend fun searchOnDemand(keyword: String, showType: ShowType, page: Int, pageSize: Int): List<OnDemandItem> =
        apiManager.searchApi().searchOnDemand(keyword, showType, page, pageSize).toOnDemandItems()
}
