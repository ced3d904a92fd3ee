/*
 * Reads and edits the session's favourites through ContentApi: channel ids, paged programs and
 * paged on-demand items. Additions and deletions are sent as lists of proto items. Each call
 * throws on a failed response and returns either the server's value or its domain conversion.
 */
package ca.pridadex.api.implementations.favorites

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.api.implementations.utils.toJsonVersion
import ca.pridadex.domain.dto.OnDemandContent
import ca.pridadex.domain.dto.ProgramGuide
import ca.pridadex.domain.dto.ProtoItem
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.models.ItemPaging
import ca.pridadex.generated.models.OnDemandRequest
import ca.pridadex.generated.models.ProgramGuideRequest
import ca.pridadex.generated.models.ProtoItemListSessionIdRequest
import ca.pridadex.generated.models.SessionIdRequest

class FavoritesApiClient(private val contentApi: ContentApi, private val sessionId: String) {

    /**
     * The list of ids comes back unconverted.
     */
    suspend fun getFavouritesChannelsIds(): List<Int> =
        contentApi.apiContentFavoritesChannelsPost(SessionIdRequest(sessionId)).getBodyOrThrow()

    /**
     * Page and size become ItemPaging(itemsOnPage = size, pageNumber = page); for example, page 2
     * with size 20 asks for the second page of 20.
     */
    suspend fun getFavouritesPrograms(page: Int, size: Int): ProgramGuide =
        contentApi.apiContentFavoritesProgramsPost(
            ProgramGuideRequest(sessionId, paging = ItemPaging(itemsOnPage = size, pageNumber = page))
        ).getBodyOrThrow().toAppDto()

    suspend fun getFavouritesOnDemand(page: Int, size: Int): OnDemandContent =
        contentApi.apiContentFavoritesOndemandPost(
            OnDemandRequest(sessionId, paging = ItemPaging(itemsOnPage = size, pageNumber = page))
        ).getBodyOrThrow().toAppDto()

    /**
     * Each item is converted to its generated JSON form, and the call returns the server's Boolean
     * as is.
     */
    suspend fun addToFavourites(items: List<ProtoItem>): Boolean =
        contentApi.apiContentFavoritesAddPost(
            ProtoItemListSessionIdRequest(items.map { it.toJsonVersion() }, sessionId)
        ).getBodyOrThrow()

    /**
     * Sends the same body shape as addToFavourites, to the delete endpoint.
     */
    suspend fun deleteFromFavourites(items: List<ProtoItem>): Boolean =
        contentApi.apiContentFavoritesDeletePost(
            ProtoItemListSessionIdRequest(items.map { it.toJsonVersion() }, sessionId)
        ).getBodyOrThrow()
}
