package ca.pridadex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.dto.Channel
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewChannelsUseCase
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewLiveTvUseCase
import ca.pridadex.domain.usecases.favourite.ProvideFavouritePreviewOnDemandUseCase
import kotlinx.coroutines.launch

/**
 * My TV: the favourite live TV, on demand and channels (what is on them now), each a preview row ending in
 * its show-all item; the favourite channels are chosen here and the rows follow at once.
 */
class MyTvViewModel : BaseViewModel() {

    override val appToolBarData = ToolBarUIModel(showSearchIcon = true)

    private val liveTv = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    private val onDemand = MutableLiveData<List<OnDemandItem>>(emptyList())
    private val channels = MutableLiveData<List<ProgramItemUIModel>>(emptyList())

    val favouriteLiveTv: LiveData<List<ProgramItemUIModel>> = liveTv
    val favouriteOnDemand: LiveData<List<OnDemandItem>> = onDemand
    val favouriteChannels: LiveData<List<ProgramItemUIModel>> = channels

    /**
     * Resolved from Koin on each use.
     */
    private val channelsRepository get() = useCaseProvider<ChannelsRepository>()

    /** Loads the three rows (again: favourites may have changed on another screen). */
    fun load() {
        // The three rows load independently, and a failed row keeps what it last showed.
        viewModelScope.launch { useCaseProvider<ProvideFavouritePreviewLiveTvUseCase>()().onSuccess { liveTv.value = it } }
        viewModelScope.launch { useCaseProvider<ProvideFavouritePreviewOnDemandUseCase>()().onSuccess { onDemand.value = it } }
        loadChannels()
    }

    private fun loadChannels() {
        viewModelScope.launch { useCaseProvider<ProvideFavouritePreviewChannelsUseCase>()().onSuccess { channels.value = it } }
    }

    /** Every channel, with whether it is a favourite. */
    suspend fun channelChoices(): List<Pair<Channel, Boolean>> {
        // A failure to read the favourites shows every channel unchosen instead of failing.
        // Int.MAX_VALUE asks for all ids in one call.
        val favourites = runCatching { channelsRepository.getFavouriteChannelsIds(1, Int.MAX_VALUE) }.getOrDefault(emptyList()).toSet()
        // A failure to read the channel list itself reaches the caller.
        return channelsRepository.getAllChannels().items.orEmpty().map { it to (it.id in favourites) }
    }

    /** Saves the chosen favourite channels; the channels row shows them at once. */
    fun saveFavouriteChannels(add: Set<Int>, delete: Set<Int>) {
        viewModelScope.launch {
            // A failed save is ignored. The row reloads anyway, so it shows the favourites the
            // server returns.
            runCatching { channelsRepository.saveFavouriteChannels(add, delete) }
            loadChannels()
        }
    }
}
