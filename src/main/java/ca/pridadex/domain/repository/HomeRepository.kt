/*
 * Supplies the home screen rows: recent channel ids, themed program lists, trending programs,
 * paged on-demand lists and mixed popular items, plus a call that clears the home cache.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.MixedContentItem
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.enums.ShowType

interface HomeRepository {
    suspend fun provideRecentChannelsIds(): List<Int>
    suspend fun provideKidsPrograms(): List<ProgramGuideItem>
    suspend fun provideMoviePrograms(): List<ProgramGuideItem>
    suspend fun provideSportsPrograms(): List<ProgramGuideItem>
    suspend fun provideNewsPrograms(): List<ProgramGuideItem>
    suspend fun provideSpecialEventsPrograms(): List<ProgramGuideItem>
    suspend fun provideTrending(): List<ProgramGuideItem>
    /**
     * Takes pageSize before pageNumber, the reverse of the watching and watched calls below, so
     * named arguments keep the two from being swapped.
     */
    suspend fun provideRecentlyOnDemand(pageSize: Int, pageNumber: Int): List<OnDemandItem>
    suspend fun provideWatchingVod(pageNumber: Int, pageSize: Int, showType: ShowType): List<OnDemandItem>
    suspend fun provideWatchedVod(pageNumber: Int, pageSize: Int, showType: ShowType): List<OnDemandItem>
    /**
     * Unlike the other rows, this one mixes programs and on-demand items, and it takes no paging.
     */
    suspend fun getPopularMixedItems(): List<MixedContentItem>
    fun clearHomeCache()
}
