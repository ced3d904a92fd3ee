/*
 * Builds the on-demand screen's rows. At creation it loads the SVOD channels and the genre list
 * once, then builds the rows. Each build starts with a fixed channels row and a type-buttons row.
 * It then fetches the most popular row and one row per genre at the same time, all for the
 * selected show type. Choosing another type cancels the running build and starts a new one, and
 * the result is published through `rows`.
 */
package ca.pridadex.viewmodels.ondemand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandRequestType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.ui_models.OnDemandRowUIModel
import ca.pridadex.domain.ui_models.ShowAllUIModel
import ca.pridadex.domain.ui_models.SimpleChannelUIModel
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.domain.usecases.ondemand.GetSvodChannelsWithShowAllUseCase
import ca.pridadex.domain.usecases.ondemand.ProvideMostPopularUseCase
import ca.pridadex.domain.usecases.ondemand.ProvideOnDemandContentByGenreUseCase
import ca.pridadex.domain.usecases.params.LoadMostPopularContentCaseParams
import ca.pridadex.domain.usecases.params.LoadOnDemandContentByGenreUseCaseParams
import ca.pridadex.domain.utils.subListIfPossibleAndAddShowAll
import ca.pridadex.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The on-demand screen: the SVOD channels, the type buttons (all, shows, movies) and the most popular and
 * genres' rows of the chosen type, each ending in its show-all item.
 */
class OnDemandViewModel : BaseViewModel() {

    override val appToolBarData = ToolBarUIModel(showSearchIcon = true)

    private val rowList = MutableLiveData<List<OnDemandRowUIModel>>(emptyList())
    val rows: LiveData<List<OnDemandRowUIModel>> = rowList

    private var channels: List<SimpleChannelUIModel> = emptyList()
    private var genres: List<ContentGenre> = emptyList()
    /**
     * This value indexes `SHOW_TYPES`, so it must be 0, 1 or 2.
     */
    private var selectedState = 0
    /**
     * Holds the running build so the next build can cancel it.
     */
    private var loading: Job? = null

    /** The most popular row's title; the screen gives it from its resources. */
    var mostPopularTitle: String? = null

    init {
        viewModelScope.launch {
            // Failures fall back to empty lists. Genres are read before the first build, because
            // each build makes rows only from the genres already loaded.
            channels = useCaseProvider<GetSvodChannelsWithShowAllUseCase>()().getOrDefault(emptyList())
            genres = runCatching { useCaseProvider<OnDemandGenresRepository>().getVODParentChannels() }.getOrDefault(emptyList())
            loadRows()
        }
    }

    /** The type buttons' choice: 0 all, 1 shows, 2 movies. */
    fun selectType(state: Int) {
        // Tapping the type already shown does not reload.
        if (state == selectedState) return
        selectedState = state
        loadRows()
    }

    private fun loadRows() {
        // Cancelling stops an older type's build from writing its rows over the newer one's.
        loading?.cancel()
        loading = viewModelScope.launch {
            val showType = SHOW_TYPES[selectedState]
            // The popular row runs alongside the genre rows rather than before them.
            val popular = async {
                useCaseProvider<ProvideMostPopularUseCase>()(true to LoadMostPopularContentCaseParams(ROW_SIZE, 1, showType))
            }
            val byGenre = useCaseProvider<ProvideOnDemandContentByGenreUseCase>()
            val genreRows = genres.map { genre ->
                async {
                    // A failed genre request gives null, and `filterNotNull` drops that row.
                    byGenre(LoadOnDemandContentByGenreUseCaseParams(genre, ROW_SIZE, 1, showType)).getOrNull()?.let { items ->
                        OnDemandRowUIModel.ContentRowUIModel(
                            genre.name,
                            items.subListIfPossibleAndAddShowAll(genre.id, genre.name, showType.name, OnDemandRequestType.GENRE.value),
                            showAll(genre.name, OnDemandRequestType.GENRE, showType, genre.id),
                            isGenre = true
                        )
                    }
                }
            }
            // `mostPopularTitle` is read only when the popular result arrives. If the screen has
            // not set it by then, the row and its show-all title are null. A failed popular
            // request adds no row.
            val content = listOfNotNull(popular.await().getOrNull()?.let {
                OnDemandRowUIModel.ContentRowUIModel(mostPopularTitle, it, showAll(mostPopularTitle, OnDemandRequestType.POPULAR, showType), false)
            }) + genreRows.awaitAll().filterNotNull()
            // The channels and buttons rows are always present; only content rows with no items
            // are dropped. For example, with genres A and B, where B fails and A returns nothing,
            // the list is channels, buttons, popular.
            rowList.value = listOf(
                OnDemandRowUIModel.ChannelsRowUIModel(channels),
                OnDemandRowUIModel.TypeButtonsRowUIModel(selectedState)
            ) + content.filter { it.items.isNotEmpty() }
        }
    }

    /**
     * `genreId` stays null for the popular row.
     */
    private fun showAll(title: String?, type: OnDemandRequestType, showType: ShowType, genreId: Int? = null) =
        ShowAllUIModel(title, ContentType.SVOD, genreId, showType.name, type.value)

    companion object {
        // Each row asks for page 1 with 20 items.
        private const val ROW_SIZE = 20
        private val SHOW_TYPES = listOf(ShowType.NONE, ShowType.SERIES, ShowType.MOVIE)
    }
}
