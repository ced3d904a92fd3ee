/*
 * Supplies pages of on-demand items to the Paging library, picking the data call from the
 * ContentOnDemandShowAll variant it was built with. load works out the page number, reports
 * loading through the callback, and returns an empty last page once the stored total shows the
 * page is past the end. Otherwise it delegates to loadItems, which maps each variant to its use
 * case and turns a failed result into an empty list. Genre and keyword are mutable state that
 * loads read, so set them before the pager requests pages.
 */
package ca.pridadex.viewmodels.show_all

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.usecases.params.LoadMostPopularContentCaseParams
import ca.pridadex.domain.usecases.params.LoadOnDemandContentByGenreUseCaseParams
import ca.pridadex.domain.usecases.params.SearchParams

/**
 * The loading callback gets isFirstPage when a load starts and false after a fetched page returns;
 * the early end-of-data return does not call it again.
 */
class CustomPagingSource(
    private val provideContentOnDemand: ContentOnDemandShowAll,
    private val showType: ShowType?,
    private val loading: (Boolean) -> Unit
) : PagingSource<Int, OnDemandItem>() {
    private var genre: ContentGenre? = null
    /**
     * Taken from totalItems of the first item of the latest non-empty page; while null, no page is
     * skipped.
     */
    private var totalItemsCount: Int? = null
    /**
     * Read only by the two search variants.
     */
    private var keyWord: String = ""

    fun setupGenre(newGenre: ContentGenre) {
        genre = newGenre
    }

    fun setKeyWord(word: String) {
        keyWord = word
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OnDemandItem> {
        val page = params.key ?: STARTED_PAGE_INDEX
        val isFirstPage = page == STARTED_PAGE_INDEX
        loading.invoke(isFirstPage)

        // With a total of 45: page 3 starts at offset 40, which is below 45, so it loads; page 4
        // starts at offset 60, which is 45 or more, so it ends the list without a request.
        totalItemsCount?.let { total ->
            if ((page - 1) * PAGE_SIZE >= total) {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = if (isFirstPage) null else page - 1,
                    nextKey = null
                )
            }
        }

        val nextPage = page
        val items = loadItems(nextPage, showType)

        // An empty page keeps the previous total and gives nextKey null, which stops further
        // loads.
        if (items.isNotEmpty()) {
            totalItemsCount = items.firstOrNull()?.totalItems
        }

        loading.invoke(false)
        return LoadResult.Page(
            data = items,
            prevKey = if (isFirstPage) null else page - 1,
            nextKey = if (items.isEmpty()) null else page + 1
        )
    }

    /**
     * With STARTED_PAGE_INDEX 1, both branches give the anchored page's own key: for page 3,
     * prevKey 2 + 1 or nextKey 4 - 1 gives 3. It returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, OnDemandItem>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(STARTED_PAGE_INDEX)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(STARTED_PAGE_INDEX)
        }
    }

    /**
     * A null showType becomes ShowType.NONE for the variants that take it. Failures become empty
     * lists, so a failed call ends paging instead of showing an error.
     */
    private suspend fun loadItems(nextPage: Int, showTypeParam: ShowType?): List<OnDemandItem> {
        val showType = showTypeParam ?: ShowType.NONE
        return when (provideContentOnDemand) {
            is ContentOnDemandShowAll.ProvideMostPopularUseCaseType -> {
                provideContentOnDemand.mostPopular(
                    Pair(
                        false,
                        LoadMostPopularContentCaseParams(
                            PAGE_SIZE,
                            nextPage,
                            showType
                        )
                    )
                ).getOrDefault(emptyList())
            }

            is ContentOnDemandShowAll.ProvideOnDemandContentUseCaseType -> {
                loadOnDemandItemsByGenre(nextPage, provideContentOnDemand)
            }

            is ContentOnDemandShowAll.ProvideSearchOnDemandMovieUseCaseType -> {
                provideContentOnDemand.searchMovie(
                    SearchParams(
                        keyWord,
                        nextPage
                    )
                ).getOrDefault(emptyList())
            }

            is ContentOnDemandShowAll.ProvideSearchOnDemandSeriesUseCaseType -> {
                provideContentOnDemand.searchSeries(
                    SearchParams(
                        keyWord,
                        nextPage
                    )
                ).getOrDefault(emptyList())
            }

            is ContentOnDemandShowAll.ProvideFavouritesOnDemandUseCaseType -> {
                provideContentOnDemand.onDemandFavoritesByPage(nextPage).getOrDefault(emptyList())
            }

            is ContentOnDemandShowAll.ProvideRecentlyOnDemandUseCaseType -> {
                provideContentOnDemand.recentChannels.invoke(nextPage).getOrDefault(emptyList())
            }

            is ContentOnDemandShowAll.ProvideContinueWatchingUseCaseType -> {
                // This branch requests CONTINUE_WATCHING_PAGE_SIZE items per page instead of
                // PAGE_SIZE.
                provideContentOnDemand.continueWatching(
                    Triple(nextPage, showType, CONTINUE_WATCHING_PAGE_SIZE)
                ).getOrDefault(emptyList())
            }

            is ContentOnDemandShowAll.ProvideContinueWatchedUseCaseType -> {
                provideContentOnDemand.continueWatched(
                    Pair(nextPage, showType)
                ).getOrDefault(emptyList())
            }

            is ContentOnDemandShowAll.ProvideNewReleasesUseCaseType -> {
                provideContentOnDemand.newReleases(
                    Pair(nextPage, showType)
                ).getOrDefault(emptyList())
            }
        }
    }

    private suspend fun loadOnDemandItemsByGenre(
        nextPage: Int,
        contentUseCase: ContentOnDemandShowAll.ProvideOnDemandContentUseCaseType,
    ): List<OnDemandItem> {
        // Until setupGenre is called, this returns nothing, so the list ends at the first page.
        val selectedGenre = genre ?: return emptyList()
        // Passes the constructor's nullable showType, not the NONE fallback used in loadItems.
        return contentUseCase.loadOnDemandContentByGenre(
            LoadOnDemandContentByGenreUseCaseParams(
                selectedGenre,
                PAGE_SIZE,
                nextPage,
                showType
            )
        ).getOrDefault(emptyList())
    }

    companion object {
        const val PAGE_SIZE = 20
        private const val CONTINUE_WATCHING_PAGE_SIZE = 300
        const val STARTED_PAGE_INDEX = 1
    }
}
