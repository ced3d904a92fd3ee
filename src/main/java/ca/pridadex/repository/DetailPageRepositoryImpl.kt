/*
 * Fetches related items and series bookmarks from the details API and converts each reply to
 * OnDemandItem lists, with no caching. For related items, a null VodType is sent as VOD, and a
 * null showType is sent as ShowType.NONE.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.toOnDemandItems
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.enums.VodType
import ca.pridadex.domain.repository.DetailPageRepository

class DetailPageRepositoryImpl(private val apiManager: ApiManager) : DetailPageRepository {

    /** Subscription items are asked as SVOD content, the others as VOD. */
    override suspend fun provideRelatedSvodItems(id: Int, pageSize: Int, pageNumber: Int, type: VodType?, showType: ShowType?): List<OnDemandItem> =
        apiManager.detailsApi().getRelatedSvodItems(
            id, pageSize, pageNumber,
            if (type == VodType.SVOD) ContentType.SVOD else ContentType.VOD,
            showType ?: ShowType.NONE
        ).toOnDemandItems()

    override suspend fun provideSeriesSmartBookmark(id: Int): List<OnDemandItem> =
        apiManager.detailsApi().getSeriesSmartBookmark(id).toOnDemandItems()
}
