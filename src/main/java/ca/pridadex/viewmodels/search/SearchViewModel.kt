/*
 * Runs two independent jobs: suggest replaces the popular-words request, and search replaces the
 * three preview requests. Each cancels its previous job, so an older answer cannot overwrite a
 * newer one. The constructor asks for suggestions for empty text.
 */
package ca.pridadex.viewmodels.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.search.PreviewSearchChannelsUseCase
import ca.pridadex.domain.usecases.search.PreviewSearchLiveTvUseCase
import ca.pridadex.domain.usecases.search.PreviewSearchOnDemandMovieUseCase
import ca.pridadex.domain.usecases.search.SearchWordsUseCase
import ca.pridadex.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Search: the popular words matching what is typed (suggestions) and, for a word, the preview rows of live TV,
 * channels and on demand. An empty word searches nothing and empties the rows.
 */
class SearchViewModel : BaseViewModel() {

    private val words = MutableLiveData<List<String>>(emptyList())
    private val live = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    private val channelRow = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    private val onDemandRow = MutableLiveData<List<OnDemandItem>>(emptyList())

    val popularWords: LiveData<List<String>> = words
    val liveTv: LiveData<List<ProgramItemUIModel>> = live
    val channels: LiveData<List<ProgramItemUIModel>> = channelRow
    val onDemand: LiveData<List<OnDemandItem>> = onDemandRow

    /** The word the rows were searched for. */
    var keyWord = ""
        private set

    private var suggesting: Job? = null
    private var searching: Job? = null

    init {
        suggest("")
    }

    fun suggest(text: String) {
        suggesting?.cancel()
        // The text is trimmed first, and a failed request keeps the previous words.
        suggesting = viewModelScope.launch { useCaseProvider<SearchWordsUseCase>()(text.trim()).onSuccess { words.value = it } }
    }

    fun search(text: String) {
        searching?.cancel()
        // keyWord is set even for empty text, so it always holds the word of the last search.
        keyWord = text.trim()
        if (keyWord.isEmpty()) {
            listOf(live, channelRow).forEach { it.value = emptyList() }
            onDemandRow.value = emptyList()
            return
        }
        // Copied so that the requests use this search's word even if keyWord changes before they
        // run.
        val word = keyWord
        // The three rows load in parallel as children of one job, so cancelling searching stops
        // all of them. A failed row becomes an empty list.
        searching = viewModelScope.launch {
            launch { live.value = useCaseProvider<PreviewSearchLiveTvUseCase>()(word).getOrDefault(emptyList()) }
            launch { channelRow.value = useCaseProvider<PreviewSearchChannelsUseCase>()(word).getOrDefault(emptyList()) }
            launch { onDemandRow.value = useCaseProvider<PreviewSearchOnDemandMovieUseCase>()(word).getOrDefault(emptyList()) }
        }
    }
}
