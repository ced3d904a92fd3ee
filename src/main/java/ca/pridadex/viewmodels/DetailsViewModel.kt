package ca.pridadex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import ca.pridadex.domain.dto.Credit
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.common.favourite_state.AddToMyTvUseCase
import ca.pridadex.domain.usecases.common.favourite_state.RemoveFromMyTvUseCase
import ca.pridadex.domain.usecases.common.show_times.ProvideShowTimesUseCase
import ca.pridadex.domain.usecases.common.watched_progress.CheckSavedProgressUseCase
import ca.pridadex.domain.usecases.crew_cast.ProvideRelatedCrewAndCastUseCase
import ca.pridadex.domain.usecases.detailpage.ProvideRelatedSvodItemsUseCase
import ca.pridadex.domain.usecases.detailpage.ProvideSeriesSmartBookmarkUseCase
import ca.pridadex.domain.usecases.params.FavoriteStateParams
import ca.pridadex.domain.usecases.params.ProvideRelatedSvodItemsUseCaseParams
import ca.pridadex.domain.usecases.params.ShowTimesProgramProviderParams
import ca.pridadex.domain.utils.shouldStartFromBeginning
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.dto.WatchedState
import ca.pridadex.phones_tablets_ui.home.HomeFragmentDirections
import ca.pridadex.viewmodels.purchase.ContinueRegistrationViewModel
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import ca.pridadex.viewmodels.utils.mapToPlayerDto
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The details page of an item (the navigation argument [PAGE_CONTENT]): its texts at once, then its favourite and
 * watched state, crew and cast, related items, genres, and its show times or the series' next episode.
 */
class DetailsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Fails at once if the navigation argument is missing; the page cannot be opened without it.
     */
    val pageContent: DetailPageContent = savedStateHandle[PAGE_CONTENT]!!
    private val item: OnDemandItem? = pageContent.onDemandItem
    private val program: ProgramItemUIModel? = pageContent.program

    /**
     * Starts from the bookmark flag the item arrived with; loadWatchedState later replaces it with
     * the server's flag.
     */
    private val favorite = MutableLiveData(item?.bookmarked == true)
    private val watched = MutableLiveData<WatchedState>(WatchedState.NotWatched)
    private val loading = MutableLiveData(true)
    private val seriesOrShowTimesVisible = MutableLiveData(false)

    /** An on-demand item, or a program on air or recorded. */
    val canWatch: LiveData<Boolean> = MutableLiveData(item != null || program?.isLive == true || program?.contentType == ContentType.DVR)
    val isFavorite: LiveData<Boolean> = favorite
    val watchedType: LiveData<WatchedState> = watched
    val isVisibleProgress: LiveData<Boolean> = loading
    val castAndCrew = MutableLiveData<List<Credit>>(emptyList())
    val relatedOnDemand = MutableLiveData<List<OnDemandItem>>(emptyList())
    val genresName = MutableLiveData<String>()
    val isVisibleSeriesOrShowTimes: LiveData<Boolean> = seriesOrShowTimesVisible
    val seasonTitle = MutableLiveData<String>()

    /** The series row: a program's other airings, or the next episode of a series. */
    val showTimes = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    val nextEpisode = MutableLiveData<List<OnDemandItem>>(emptyList())

    /** Where the page goes next (the fragment navigates). */
    val navigation = MutableSingleLiveEvent<NavDirections>()

    /** Where Watch goes, and whether the parental-control PIN is asked first. */
    val watch = MutableSingleLiveEvent<Pair<NavDirections, Boolean>>()

    init {
        viewModelScope.launch {
            // The four loads run together, and the spinner hides only after all of them have
            // finished. A failed result leaves its row at its initial value.
            listOf(
                async { useCaseProvider<ProvideRelatedCrewAndCastUseCase>()(pageContent.id).onSuccess { castAndCrew.value = it } },
                async { loadRelated() },
                async { loadGenres() },
                async { loadSeriesOrShowTimes() },
            ).awaitAll()
            loading.value = false
        }
    }

    fun hasTrailerVideoId(): Boolean = !item?.trailerVideoId.isNullOrEmpty()

    /** Plays the item's trailer: the on-demand item of its trailer id, from the start. */
    fun trailerClicked() {
        val item = item ?: return
        // A trailer id that is not a number plays nothing.
        val id = item.trailerVideoId?.toIntOrNull() ?: return
        // Built without the item's progress, so the trailer starts at the beginning. It keeps the
        // item's content type, VOD type and show type.
        navigation.value = HomeFragmentDirections.playerAction(
            onDemandItem = OnDemandItem(item.contentType, id, name = item.name, vodType = item.vodType, showType = item.showType)
        )
    }

    fun changeFavoriteState() {
        // The state shown at the tap decides add or remove; it changes only once the server
        // answers.
        val add = favorite.value != true
        val params = FavoriteStateParams(pageContent.contentType, pageContent.id)
        viewModelScope.launch {
            val result = if (add) useCaseProvider<AddToMyTvUseCase>()(params) else useCaseProvider<RemoveFromMyTvUseCase>()(params)
            // Only a true answer changes the state. False or a failure leaves both the item and
            // the star as they were.
            if (result.getOrNull() == true) {
                item?.bookmarked = add
                favorite.value = add
            }
        }
    }

    /**
     * Plays the item from where the user left it (the player reads the item's progress), or the program as home's tap
     * on it does, once a restricted program's PIN is given; what the client's tier does not include opens the
     * no-subscription dialog instead.
     */
    fun startWatchClicked() {
        if (canWatch.value != true) return
        // program cannot be null here when item is: canWatch is true only with an item, a live
        // program or a recorded one.
        val tierSuccess = item?.tierSuccess ?: program!!.isTierSuccess
        // The tier check comes first. The PIN flag is paired with every destination, the
        // no-subscription dialog included.
        watch.value = when {
            !tierSuccess -> ContinueRegistrationViewModel.open
            item != null -> HomeFragmentDirections.playerAction(onDemandItem = item)
            else -> HomeFragmentDirections.playerAction(program!!.mapToPlayerDto())
        } to (program?.isRestricted == true)
    }

    /** Opens the series' next episode, which the button names. */
    fun showAllSeasonsClicked() {
        nextEpisode.value?.firstOrNull()?.let { navigation.value = HomeFragmentDirections.detailsAction(DetailPageContent.of(it)) }
    }

    /**
     * The saved progress (a locally kept one is sent to the server first) gives the watched state and resume point;
     * the page asks each time it is shown (back from the player too).
     */
    fun showWatchedState() {
        viewModelScope.launch { loadWatchedState() }
    }

    private suspend fun loadWatchedState() {
        // Asked before the item check, so it also runs on a program's page, which has no item.
        val saved = useCaseProvider<CheckSavedProgressUseCase>()().getOrNull()
        val item = item ?: return
        val properties = runCatching {
            // A failure here leaves the favourite flag and position to the other sources.
            useCaseProvider<ContentPropertiesRepository>().provideFullProperties(listOf(item.id), item.contentType).firstOrNull()
        }.getOrNull()
        // The server's favourite flag overwrites the one the item arrived with.
        properties?.let { item.bookmarked = it.isFavorite }
        // Order of preference: the saved progress if it belongs to this item, then the server's
        // watched position, then what the item already held.
        item.progress = saved?.takeIf { it.programId == item.id }?.progressInSeconds ?: properties?.watchedPosition ?: item.progress
        favorite.value = item.bookmarked == true
        val position = item.progress ?: 0
        // No progress or a position of 0 gives NotWatched. When the item says to start from the
        // beginning it is Watched. Otherwise the page resumes at the position, e.g.
        // InProgress(600).
        watched.value = when {
            position <= 0 -> WatchedState.NotWatched
            item.shouldStartFromBeginning() -> WatchedState.Watched
            else -> WatchedState.InProgress(position)
        }
    }

    private suspend fun loadRelated() {
        val item = item ?: return
        // Asks for RELATED_PAGE_SIZE related items of the same VOD type, with ShowType.NONE.
        val params = ProvideRelatedSvodItemsUseCaseParams(item.id, RELATED_PAGE_SIZE, 1, item.vodType, ShowType.NONE)
        useCaseProvider<ProvideRelatedSvodItemsUseCase>()(params).onSuccess { relatedOnDemand.value = it }
    }

    private suspend fun loadGenres() {
        val ids = item?.contentGenres.orEmpty()
        // Without genre ids neither genre list is fetched, and genresName stays unset.
        if (ids.isEmpty()) return
        runCatching {
            val repository = useCaseProvider<OnDemandGenresRepository>()
            // Both lists are needed; if either fails, no genre names are shown.
            repository.getVODParentChannels() + repository.getCraveTVGenres()
        }.onSuccess { genres ->
            genresName.value = genres.filter { it.id in ids }.mapNotNull { it.name }.distinct().joinToString(", ")
        }
    }

    private suspend fun loadSeriesOrShowTimes() {
        val item = item
        // A program's page shows its other airings, and a container item shows its next episode.
        // Any other item shows neither, and the row stays hidden.
        if (item == null) {
            // Without a schedule or channel id the row stays hidden.
            val scheduleId = pageContent.scheduleId ?: return
            val channelId = pageContent.channelId ?: return
            useCaseProvider<ProvideShowTimesUseCase>()(ShowTimesProgramProviderParams(scheduleId, channelId)).onSuccess {
                showTimes.value = it
                seriesOrShowTimesVisible.value = it.isNotEmpty()
            }
        } else if (item.isContainer == true) {
            useCaseProvider<ProvideSeriesSmartBookmarkUseCase>()(item).onSuccess { episode ->
                if (episode.id == item.id) return@onSuccess
                // The episode's name, else the series' name.
                seasonTitle.value = episode.name ?: episode.seriesName
                nextEpisode.value = listOf(episode)
                seriesOrShowTimesVisible.value = true
            }
        }
    }

    companion object {
        /** The navigation argument's name (HomeFragmentDirections.detailsAction). */
        const val PAGE_CONTENT = "program"
        private const val RELATED_PAGE_SIZE = 20
    }
}
