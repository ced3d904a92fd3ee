/*
 * On-demand lists from ContentApi. Each public method picks a request type and an optional filter
 * and passes them to request(), which adds the session and paging. Parameter order varies between
 * methods (getRecentlyOnDemand takes pageSize first, getMostPopular takes showType first), so
 * arguments must be passed by their order here.
 */
package ca.pridadex.api.implementations.vod

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.convertEnum
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.dto.OnDemandContent
import ca.pridadex.domain.enums.OnDemandRequestType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.models.ContentFilter
import ca.pridadex.generated.models.ItemPaging
import ca.pridadex.generated.models.OnDemandRequest
import ca.pridadex.generated.models.SessionIdRequest

class VodApiClient(private val contentApi: ContentApi, private val sessionId: String) {

    /**
     * No filter is sent, so every show type is returned.
     */
    suspend fun getRecentlyOnDemand(pageSize: Int, pageNumber: Int): OnDemandContent =
        request(OnDemandRequestType.RECENTLY, pageNumber, pageSize)

    /**
     * The show type is mapped by its Int value; a value with no match is sent as null.
     */
    suspend fun getWatchingVod(pageNumber: Int, pageSize: Int, showType: ShowType): OnDemandContent =
        request(OnDemandRequestType.WATCHING, pageNumber, pageSize, ContentFilter(showType = convertEnum(showType)))

    suspend fun getWatchedVod(pageNumber: Int, pageSize: Int, showType: ShowType): OnDemandContent =
        request(OnDemandRequestType.WATCHED, pageNumber, pageSize, ContentFilter(showType = convertEnum(showType)))

    suspend fun getMostPopular(showType: ShowType, pageNumber: Int, pageSize: Int): OnDemandContent =
        request(OnDemandRequestType.POPULAR, pageNumber, pageSize, ContentFilter(showType = convertEnum(showType)))

    /**
     * The genre is copied into the generated model by id and name. A null showType goes through
     * convertEnum as null and so sets no show filter.
     */
    suspend fun getByGenre(genre: ContentGenre, pageNumber: Int, pageSize: Int, showType: ShowType?): OnDemandContent =
        request(
            OnDemandRequestType.GENRE, pageNumber, pageSize,
            ContentFilter(
                contentGenre = ca.pridadex.generated.models.ContentGenre(id = genre.id, name = genre.name),
                showType = convertEnum(showType)
            )
        )

    /**
     * The genre list, converted item by item.
     */
    suspend fun getGenres(): List<ContentGenre> =
        contentApi.apiContentGenresPost(SessionIdRequest(sessionId)).getBodyOrThrow().map { it.toAppDto() }

    /**
     * Shared builder for the methods above. The filter defaults to null, and pageSize maps to
     * itemsOnPage.
     */
    private suspend fun request(
        type: OnDemandRequestType,
        pageNumber: Int,
        pageSize: Int,
        filter: ContentFilter? = null
    ): OnDemandContent =
        contentApi.apiContentOndemandPost(
            OnDemandRequest(
                sessionId,
                requestType = convertEnum(type),
                filter = filter,
                paging = ItemPaging(itemsOnPage = pageSize, pageNumber = pageNumber)
            )
        ).getBodyOrThrow().toAppDto()
}
