/*
 * Fetches paged on-demand lists from the VOD API, either the most popular for a show type or by
 * genre, and converts each reply to OnDemandItem, with no caching.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.toOnDemandItems
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.repository.OnDemandRepository

class OnDemandRepositoryImpl(private val apiManager: ApiManager) : OnDemandRepository {

    override suspend fun provideMostPopular(showType: ShowType, pageNumber: Int, pageSize: Int): List<OnDemandItem> =
        apiManager.vodApi().getMostPopular(showType, pageNumber, pageSize).toOnDemandItems()

    /**
     * A null showType is passed on to the API unchanged.
     */
    override suspend fun provideByGenre(genre: ContentGenre, pageNumber: Int, pageSize: Int, showType: ShowType?): List<OnDemandItem> =
        apiManager.vodApi().getByGenre(genre, pageNumber, pageSize, showType).toOnDemandItems()
}
