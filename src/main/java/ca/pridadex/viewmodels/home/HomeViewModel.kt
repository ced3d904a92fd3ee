/*
 * Loads the home screen's rows in parallel: trending on-demand items, recent channels, five
 * program categories, and the continue-watching and watched on-demand rows. load runs at creation
 * and can run again. It sets the loading flag, starts one async per row inside a single coroutine,
 * waits for them all, then clears the flag. A row is replaced only when its use case succeeds, so
 * a failed row keeps its previous content.
 */
package ca.pridadex.viewmodels.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.TrendingItem
import ca.pridadex.domain.enums.OnDemandRequestType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.domain.usecases.favourite.FavouriteChannelsProvider
import ca.pridadex.domain.usecases.home.ProgramsProvider
import ca.pridadex.domain.usecases.home.ProvideKidsProgramsUseCase
import ca.pridadex.domain.usecases.home.ProvideMovieProgramsUseCase
import ca.pridadex.domain.usecases.home.ProvideNewsProgramsUseCase
import ca.pridadex.domain.usecases.home.ProvideRecentChannelsIdsUseCase
import ca.pridadex.domain.usecases.home.ProvideSpecialEventsProgramUseCase
import ca.pridadex.domain.usecases.home.ProvideSportProgramsUseCase
import ca.pridadex.domain.usecases.ondemand.ProvideMostPopularUseCase
import ca.pridadex.domain.usecases.ondemand.impl.ContinueWatchingContentProvider
import ca.pridadex.domain.usecases.ondemand.impl.WatchedContentProvider
import ca.pridadex.domain.usecases.params.LoadMostPopularContentCaseParams
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/** Loads every row of the home screen at once; the loading spinner shows until all have answered. */
class HomeViewModel : BaseHomeViewModel() {

    /**
     * Home's toolbar shows both the search and the account icons.
     */
    override val appToolBarData = ToolBarUIModel(showSearchIcon = true, showAccountIcon = true)

    private val watching = MutableLiveData<List<OnDemandItem>>(emptyList())
    private val watched = MutableLiveData<List<OnDemandItem>>(emptyList())

    /** The on-demand rows that fragment_home lays out but does not bind. */
    val watchingVod: LiveData<List<OnDemandItem>> = watching
    val watchedVod: LiveData<List<OnDemandItem>> = watched

    /**
     * Starting load here means the rows begin fetching as soon as the view model is created.
     */
    init {
        load()
    }

    fun load() {
        loadingMode.value = true
        viewModelScope.launch {
            // All nine requests run at once in viewModelScope, so the slowest one decides when
            // loading ends.
            listOf(
                async { loadTrending() },
                async { loadRecentChannels() },
                async { loadPrograms(useCaseProvider<ProvideKidsProgramsUseCase>(), kids) },
                async { loadPrograms(useCaseProvider<ProvideMovieProgramsUseCase>(), movies) },
                async { loadPrograms(useCaseProvider<ProvideNewsProgramsUseCase>(), news) },
                async { loadPrograms(useCaseProvider<ProvideSportProgramsUseCase>(), sports) },
                async { loadPrograms(useCaseProvider<ProvideSpecialEventsProgramUseCase>(), specialEvents) },
                async { useCaseProvider<ContinueWatchingContentProvider>()().onSuccess { watching.value = it.withShowAll(OnDemandRequestType.WATCHING) } },
                async { useCaseProvider<WatchedContentProvider>()().onSuccess { watched.value = it.withShowAll(OnDemandRequestType.WATCHED) } },
            ).awaitAll()
            // Reached only after awaitAll returns for every row, so the spinner stays up until the
            // last answer.
            loadingMode.value = false
        }
    }

    /** A row of the first page ends in a show-all item when there are more, which show all pages through. */
    private fun List<OnDemandItem>.withShowAll(type: OnDemandRequestType) =
        subListIfPossibleAndAddShowAll(null, null, requestType = type.value)

    /**
     * Shared by the five category rows. The provider is invoked with no arguments, and on success
     * its list replaces the row passed in.
     */
    private suspend fun loadPrograms(provider: ProgramsProvider, row: MutableLiveData<List<ProgramItemUIModel>>) {
        provider().onSuccess { row.value = it }
    }

    private suspend fun loadRecentChannels() {
        // Runs in two steps: first the recent channel ids, then the programs for those ids from
        // FavouriteChannelsProvider. A failure in the second step is caught and leaves the row as
        // it was.
        useCaseProvider<ProvideRecentChannelsIdsUseCase>()().onSuccess { ids ->
            runCatching { useCaseProvider<FavouriteChannelsProvider>().provideFavouriteChannelsPrograms(ids) }
                .onSuccess { recent.value = it }
        }
    }

    private suspend fun loadTrending() {
        // Requests TRENDING_COUNT (10) items of page 1 with ShowType.NONE. The use case receives
        // these params paired with false.
        val params = LoadMostPopularContentCaseParams(TRENDING_COUNT, 1, ShowType.NONE)
        // Each item is wrapped as TrendingItem.OnDemand to match the trending row's element type.
        useCaseProvider<ProvideMostPopularUseCase>()(false to params).onSuccess { items ->
            trending.value = items.map { TrendingItem.OnDemand(it) }
        }
    }

    companion object {
        private const val TRENDING_COUNT = 10
    }
}
