/*
 * Reads a ShowAllUIModel from the saved state. From its request type, it builds either a paged
 * on-demand source for items or a program-page function for programs, while channels loads the
 * on-demand channels once. The loading flag is shared: the paging source reports through
 * postValue, and the programs loop sets it directly. noContent is set by programs or by the screen
 * through showNoContent.
 */
package ca.pridadex.viewmodels.show_all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandRequestType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.HomeRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.ui_models.ShowAllUIModel
import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.domain.usecases.favourite.FavouriteChannelsProvider
import ca.pridadex.domain.usecases.favourite.ProvideFavouriteLiveTvByPageUseCase
import ca.pridadex.domain.usecases.ondemand.GetAllSvodChannelsUseCase
import ca.pridadex.domain.usecases.ondemand.impl.OnDemandContentProviderAbstract
import ca.pridadex.domain.usecases.params.SearchParams
import ca.pridadex.domain.usecases.search.SearchChannelsProvider
import ca.pridadex.domain.usecases.search.SearchLiveTvProvider
import ca.pridadex.domain.usecases.search.SearchOnDemandContentProvider
import ca.pridadex.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The show-all screen: pages through the list a row's show-all item stands for (the "showAllData" argument,
 * a [ShowAllUIModel]) with [CustomPagingSource]; its request type picks the source. A row of programs ([isPrograms])
 * comes page by page into [programs], the on-demand channels ([isChannels]) into [channels].
 */
class ShowAllViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * A missing argument throws IllegalStateException when the view model is created.
     */
    private val data: ShowAllUIModel = checkNotNull(savedStateHandle[ARGUMENT])
    /**
     * Matched to the enum by name, ignoring case; an unknown or missing name gives null.
     */
    private val showType = ShowType.values().firstOrNull { it.name.equals(data.showType, ignoreCase = true) }
    private val loading = MutableLiveData(false)
    private val empty = MutableLiveData(false)

    override val appToolBarData = ToolBarUIModel(title = data.title)

    val isLoading: LiveData<Boolean> = loading

    val isPrograms = data.contentType == ContentType.LIVE_TV || data.contentType == ContentType.DVR
    val isChannelMode = data.isChannelMode
    /**
     * Channel mode counts only for rows that are not live TV or DVR programs.
     */
    val isChannels = isChannelMode && !isPrograms

    /** True when the list came back empty. */
    val noContent: LiveData<Boolean> = empty

    val items: Flow<PagingData<OnDemandItem>> = flow {
        // A request type with no on-demand source yields an empty paging stream.
        val source = source() ?: return@flow emit(PagingData.empty())
        // The genre is looked up by id among the VOD parent channels and the repository's second
        // genre list. A failed lookup or an unknown id means no genre is set.
        val genre = data.genreId?.let { id ->
            val genres = useCaseProvider<OnDemandGenresRepository>()
            runCatching { genres.getVODParentChannels() + genres.getCraveTVGenres() }.getOrDefault(emptyList()).find { it.id == id }
        }
        // The factory makes a fresh CustomPagingSource on each refresh, set up with the genre and
        // with the title as the search word.
        emitAll(Pager(PagingConfig(CustomPagingSource.PAGE_SIZE)) {
            // postValue accepts calls from any thread.
            CustomPagingSource(source, showType) { loading.postValue(it) }.apply {
                genre?.let { setupGenre(it) }
                setKeyWord(data.title.orEmpty())
            }
        }.flow)
    }.cachedIn(viewModelScope)

    /** My TV's and search's rows of programs: every page, shown as it comes (each item carries the row's total). */
    val programs: LiveData<List<ProgramItemUIModel>> = liveData {
        // A request type without a program source marks the screen empty and emits nothing.
        val page = programsPage() ?: return@liveData showNoContent(true)
        val all = mutableListOf<ProgramItemUIModel>()
        var next = 1
        loading.value = true
        do {
            // A failed page adds nothing, but the page number still moves on, so the loop still
            // ends.
            all += runCatching { page(next++) }.getOrDefault(emptyList())
            emit(all.toList())
        } while ((next - 1) * CustomPagingSource.PAGE_SIZE < (all.firstOrNull()?.totalItems ?: 0))
        loading.value = false
        showNoContent(all.isEmpty())
    }

    /** Every on-demand channel. */
    val channels: LiveData<List<SimpleChannelUIModel>> = liveData {
        emit(useCaseProvider<GetAllSvodChannelsUseCase>()().getOrDefault(emptyList()))
    }

    fun showNoContent(none: Boolean) {
        // Writes only on a change, so observers are not notified of a repeated value.
        if (empty.value != none) empty.value = none
    }

    private fun source(): ContentOnDemandShowAll? {
        // Lazy, so the home repository is resolved only for the watching, watched and recently
        // request types.
        val home by lazy { useCaseProvider<HomeRepository>() }
        return when (OnDemandRequestType.getByInt(data.requestType)) {
            OnDemandRequestType.GENRE -> ContentOnDemandShowAll.ProvideOnDemandContentUseCaseType(useCaseProvider())
            OnDemandRequestType.POPULAR -> ContentOnDemandShowAll.ProvideMostPopularUseCaseType(useCaseProvider())
            OnDemandRequestType.FAVOURITES -> ContentOnDemandShowAll.ProvideFavouritesOnDemandUseCaseType(useCaseProvider())
            OnDemandRequestType.SEARCH ->
                if (showType == ShowType.SERIES) ContentOnDemandShowAll.ProvideSearchOnDemandSeriesUseCaseType { search(it, ShowType.SERIES) }
                else ContentOnDemandShowAll.ProvideSearchOnDemandMovieUseCaseType { search(it, ShowType.MOVIE) }
            // Only this type passes the page size given by the paging source. Watched and recently
            // always use PAGE_SIZE, and recently passes the size before the page.
            OnDemandRequestType.WATCHING -> ContentOnDemandShowAll.ProvideContinueWatchingUseCaseType { (page, type, size) ->
                withProperties { home.provideWatchingVod(page, size, type) }
            }
            OnDemandRequestType.WATCHED -> ContentOnDemandShowAll.ProvideContinueWatchedUseCaseType { (page, type) ->
                withProperties { home.provideWatchedVod(page, CustomPagingSource.PAGE_SIZE, type) }
            }
            OnDemandRequestType.RECENTLY -> ContentOnDemandShowAll.ProvideRecentlyOnDemandUseCaseType { page ->
                withProperties { home.provideRecentlyOnDemand(CustomPagingSource.PAGE_SIZE, page) }
            }
            else -> null
        }
    }

    /**
     * Favourites and search each have a channel-mode form, which gives the programs of favourite
     * or matching channels, and a program form. Other request types have no program rows.
     */
    private fun programsPage(): (suspend (Int) -> List<ProgramItemUIModel>)? {
        val word = data.title.orEmpty()
        return when (OnDemandRequestType.getByInt(data.requestType)) {
            OnDemandRequestType.FAVOURITES -> if (data.isChannelMode) { page ->
                object : FavouriteChannelsProvider(
                    useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider()
                ) {}.provideFavouriteChannelsPrograms(useCaseProvider<ChannelsRepository>().getFavouriteChannelsIds(page))
            } else { page -> useCaseProvider<ProvideFavouriteLiveTvByPageUseCase>()(page).getOrThrow() }
            OnDemandRequestType.SEARCH -> if (data.isChannelMode) { page ->
                object : SearchChannelsProvider(
                    useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider()
                ) {}.provideSearchChannelsPrograms(word, page)
            } else { page ->
                object : SearchLiveTvProvider(useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider()) {}
                    .search(word, page)
            }
            else -> null
        }
    }

    /**
     * Series searches pass SERIES and all others pass MOVIE, along with the keyword and page from
     * the paging source's params.
     */
    private suspend fun search(params: SearchParams, type: ShowType) = runSafety {
        object : SearchOnDemandContentProvider(
            useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider()
        ) {}.search(params.keyWord, type, params.page)
    }

    /** A page with its items' properties and parental restriction, as the home rows get them. */
    private suspend fun withProperties(page: suspend () -> List<OnDemandItem>) =
        object : OnDemandContentProviderAbstract(
            useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider(), useCaseProvider()
        ) {
            // Overrides the provider's item source with the given page; the object is then invoked
            // to produce the result.
            override suspend fun provideOnDemandItems() = page()
        }()

    companion object {
        const val ARGUMENT = "showAllData"
    }
}
