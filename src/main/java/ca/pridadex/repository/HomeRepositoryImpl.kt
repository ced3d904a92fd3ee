/*
 * Serves home-screen data by forwarding calls to the API groups reached through ApiManager and
 * turning their responses into domain items. The five guide categories (kids, movies, sports,
 * news, special events) go through a shared map that keeps one MemoryCacheManager per category.
 * Each manager is built lazily on first request and reused until clearHomeCache empties the map.
 * Recent channels, trending, on-demand lists and popular mixed items are fetched directly on every
 * call.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.MixedContentItem
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.dto.toOnDemandItems
import ca.pridadex.domain.dto.toProgramGuideItems
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.repository.HomeRepository
import ca.pridadex.domain.utils.channelIdsPaging
import ca.pridadex.utils.MemoryCacheManager

class HomeRepositoryImpl(private val apiManager: ApiManager) : HomeRepository {
    companion object {
        /**
         * Every guide query and the recent-channel paging ask for the first page of 50 items.
         */
        private const val PAGE_NUMBER = 1
        private const val PAGE_SIZE = 50
    }

    /**
     * Each constant selects one guide endpoint in getMemoryCacheManager. Because that `when` is an
     * expression, adding a constant without a matching branch will not compile.
     */
    private enum class CachingProgramType {
        KIDS,
        MOVIE,
        SPORTS,
        NEWS,
        SPECIAL_EVENTS,
    }

    /**
     * Holds at most one manager per category. Entries are added only by getPrograms and removed
     * only by clearHomeCache.
     */
    private val cachingProgramsMap = mutableMapOf<CachingProgramType, MemoryCacheManager<List<ProgramGuideItem>>>()

    override suspend fun provideRecentChannelsIds(): List<Int> {
        val recentChannels = apiManager.channelApi().getRecentChannels()
        // If the response has no channelIds, the result is an empty list and no paging is applied.
        return recentChannels.channelIds?.channelIdsPaging(PAGE_NUMBER, PAGE_SIZE) ?: emptyList()
    }

    override suspend fun provideKidsPrograms(): List<ProgramGuideItem> = getPrograms(CachingProgramType.KIDS)

    override suspend fun provideMoviePrograms(): List<ProgramGuideItem> = getPrograms(CachingProgramType.MOVIE)

    override suspend fun provideSportsPrograms(): List<ProgramGuideItem> = getPrograms(CachingProgramType.SPORTS)

    override suspend fun provideNewsPrograms(): List<ProgramGuideItem> = getPrograms(CachingProgramType.NEWS)

    override suspend fun provideSpecialEventsPrograms(): List<ProgramGuideItem> = getPrograms(CachingProgramType.SPECIAL_EVENTS)

    override suspend fun provideTrending(): List<ProgramGuideItem> = apiManager.mediaApi().getTrending()

    override suspend fun provideRecentlyOnDemand(pageSize: Int, pageNumber: Int): List<OnDemandItem> =
        apiManager.vodApi().getRecentlyOnDemand(pageSize, pageNumber).toOnDemandItems()

    override suspend fun provideWatchingVod(
        pageNumber: Int,
        pageSize: Int,
        showType: ShowType
    ): List<OnDemandItem> =
        apiManager.vodApi().getWatchingVod(pageNumber, pageSize, showType).toOnDemandItems()

    override suspend fun provideWatchedVod(
        pageNumber: Int,
        pageSize: Int,
        showType: ShowType
    ): List<OnDemandItem> =
        apiManager.vodApi().getWatchedVod(pageNumber, pageSize, showType).toOnDemandItems()

    override suspend fun getPopularMixedItems(): List<MixedContentItem> =
        apiManager.contentApi().getPopularMixedItems()

    override fun clearHomeCache() {
        // After clearing, the next guide request in each category builds a new manager, so its
        // query block calls the API again.
        cachingProgramsMap.clear()
    }

    private suspend fun getPrograms(programType: CachingProgramType): List<ProgramGuideItem> {
        // On the first call for a category the lookup is null, so a manager is built and stored.
        // Later calls, such as a second provideKidsPrograms, reuse that same instance.
        val cacher = cachingProgramsMap[programType] ?: getMemoryCacheManager(programType).also {
            cachingProgramsMap[programType] = it
        }
        return cacher.provideData()
    }

    private suspend fun getMemoryCacheManager(programType: CachingProgramType): MemoryCacheManager<List<ProgramGuideItem>> =
        MemoryCacheManager(
            queryBlock = {
                val guide = when (programType) {
                    CachingProgramType.KIDS -> apiManager.guideApi().getTvForKids(page = PAGE_NUMBER, pageSize = PAGE_SIZE)
                    // The endpoints name the page argument differently (page versus pageNumber),
                    // but each receives PAGE_NUMBER and PAGE_SIZE.
                    CachingProgramType.MOVIE -> apiManager.guideApi().getMoviesOnTv(pageNumber = PAGE_NUMBER, pageSize = PAGE_SIZE)
                    CachingProgramType.SPORTS -> apiManager.guideApi().getSportsOnTv(page = PAGE_NUMBER, pageSize = PAGE_SIZE)
                    CachingProgramType.NEWS -> apiManager.guideApi().getNewsOnTv(page = PAGE_NUMBER, pageSize = PAGE_SIZE)
                    CachingProgramType.SPECIAL_EVENTS -> apiManager.guideApi().getSpecialEvents(pageNumber = PAGE_NUMBER, pageSize = PAGE_SIZE)
                }
                guide.toProgramGuideItems()
            }
        )
}
