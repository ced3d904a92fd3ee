/*
 * Related items and series episodes for a details page, both returned as OnDemandContent. Domain
 * enums are mapped to generated ones by their Int value, and a value with no match is sent as
 * null, which leaves that filter unset. Note that getRelatedSvodItems takes pageSize before
 * pageNumber; the values are stored as itemsOnPage and pageNumber, so callers must not swap them.
 */
package ca.pridadex.api.implementations.details

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.convertEnum
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.domain.dto.OnDemandContent
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.models.ContentFilter
import ca.pridadex.generated.models.ItemPaging
import ca.pridadex.generated.models.OnDemandRequest

class DetailsApiClient(private val contentApi: ContentApi, private val sessionId: String) {

    /** Items like the one with [id] (sharing its genres). */
    suspend fun getRelatedSvodItems(id: Int, pageSize: Int, pageNumber: Int, type: ContentType, showType: ShowType): OnDemandContent =
        contentApi.apiContentOndemandRelatedPost(
            OnDemandRequest(
                sessionId,
                id = id,
                filter = ContentFilter(contentType = convertEnum(type), showType = convertEnum(showType)),
                paging = ItemPaging(itemsOnPage = pageSize, pageNumber = pageNumber)
            )
        ).getBodyOrThrow().toAppDto()

    /** The episodes of the series with [id], in order, with the user's bookmarks. */
    suspend fun getSeriesSmartBookmark(id: Int): OnDemandContent =
        contentApi.apiContentOndemandEpisodesPost(OnDemandRequest(sessionId, id = id)).getBodyOrThrow().toAppDto()
}
