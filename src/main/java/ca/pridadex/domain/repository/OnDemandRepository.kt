/*
 * Pages on-demand items by popularity or by genre; showType is required for the popular list but
 * nullable for a genre.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ShowType

interface OnDemandRepository {
    suspend fun provideMostPopular(showType: ShowType, pageNumber: Int, pageSize: Int): List<OnDemandItem>
    suspend fun provideByGenre(genre: ContentGenre, pageNumber: Int, pageSize: Int, showType: ShowType?): List<OnDemandItem>
}
