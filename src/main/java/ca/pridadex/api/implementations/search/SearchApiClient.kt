/*
 * Search through ContentApi: word suggestions, on-demand items and live guide entries, all for the
 * session. The on-demand and live searches send the keyword as a filter together with paging.
 */
package ca.pridadex.api.implementations.search

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.convertEnum
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.domain.dto.OnDemandContent
import ca.pridadex.domain.dto.ProgramGuide
import ca.pridadex.domain.enums.OnDemandRequestType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.models.ContentFilter
import ca.pridadex.generated.models.ItemPaging
import ca.pridadex.generated.models.OnDemandRequest
import ca.pridadex.generated.models.PopularWordsRequest
import ca.pridadex.generated.models.ProgramGuideRequest

class SearchApiClient(private val contentApi: ContentApi, private val sessionId: String) {

    /**
     * A null result list becomes an empty list.
     */
    suspend fun searchPopularWords(keyword: String): List<String> =
        contentApi.apiContentPopularwordsPost(PopularWordsRequest(sessionId, keyWord = keyword))
            .getBodyOrThrow().toAppDto().result.orEmpty()

    /**
     * Sends request type SEARCH with the keyword and show type; pageSize becomes itemsOnPage.
     */
    suspend fun searchOnDemand(keyword: String, showType: ShowType, pageNumber: Int, pageSize: Int): OnDemandContent =
        contentApi.apiContentOndemandPost(
            OnDemandRequest(
                sessionId,
                requestType = convertEnum(OnDemandRequestType.SEARCH),
                filter = ContentFilter(keyWord = keyword, showType = convertEnum(showType)),
                paging = ItemPaging(itemsOnPage = pageSize, pageNumber = pageNumber)
            )
        ).getBodyOrThrow().toAppDto()

    /**
     * Uses the same guide endpoint as GuideApiClient, but with no category and with a keyword
     * filter instead.
     */
    suspend fun searchLiveTv(keyword: String, pageNumber: Int, pageSize: Int): ProgramGuide =
        contentApi.apiContentGuidePost(
            ProgramGuideRequest(
                sessionId,
                filter = ContentFilter(keyWord = keyword),
                paging = ItemPaging(itemsOnPage = pageSize, pageNumber = pageNumber)
            )
        ).getBodyOrThrow().toAppDto()
}
