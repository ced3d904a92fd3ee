/*
 * Loads the saved favourite ids and the filtered channels once, marking each saved channel as
 * checked. toggle and resetData edit the list and recompute whether it differs from the saved set.
 * saveData sends the added and removed ids and, on success, makes the chosen set the new saved
 * one.
 */
package ca.pridadex.viewmodels.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.common.FilterBox
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.ui_models.SettingsChannelUIModel
import ca.pridadex.domain.ui_models.ToolBarUIModel
import ca.pridadex.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The favourite channels chosen from the channels the filters let through: Save sends what changed and is
 * enabled only while something did; Reset goes back to what was saved.
 */
class MultipleChoiceViewModel(
    private val filterBox: FilterBox,
    private val channelsRepository: ChannelsRepository,
    private val imageUrlRepository: ImageUrlRepository,
) : BaseViewModel() {

    override var appToolBarData = ToolBarUIModel()

    private val loading = MutableLiveData(true)
    private val changed = MutableLiveData(false)
    private val list = MutableLiveData<List<SettingsChannelUIModel>>(emptyList())
    /**
     * The favourite ids as last loaded or saved. Every comparison and the save's differences are
     * taken against this set.
     */
    private var saved: Set<Int> = emptySet()

    val loadingMode: LiveData<Boolean> = loading
    val saveButtonEnabled: LiveData<Boolean> = changed
    val channels: LiveData<List<SettingsChannelUIModel>> = list

    init {
        viewModelScope.launch {
            runCatching {
                saved = channelsRepository.loadFavoritesChannelsIds().toSet()
                list.value = filterBox.filteredChannels().map {
                    SettingsChannelUIModel(it.id, it.name, it.accessNum, imageUrlRepository.getChannelImage(it.images), it.id in saved)
                }
            }
            // Cleared even when loading failed, which leaves an empty list.
            loading.value = false
        }
    }

    fun toggle(item: SettingsChannelUIModel) {
        list.value = list.value.orEmpty().map { if (it.id == item.id) it.copy(isChecked = !it.isChecked) else it }
        // Compared as sets, so checking and then unchecking the same channel disables Save again.
        changed.value = chosen() != saved
    }

    fun saveData() {
        val chosen = chosen()
        loading.value = true
        viewModelScope.launch {
            // With saved {1, 2, 5} and chosen {1, 3, 5}, id 3 is sent as added and id 2 as
            // removed. A failure keeps Save enabled.
            runCatching { channelsRepository.saveFavouriteChannels(chosen - saved, saved - chosen) }.onSuccess {
                saved = chosen
                changed.value = false
            }
            loading.value = false
        }
    }

    fun resetData() {
        list.value = list.value.orEmpty().map { it.copy(isChecked = it.id in saved) }
        changed.value = false
    }

    /** The saved favourites outside the list, with those checked in it. */
    private fun chosen(): Set<Int> {
        val shown = list.value.orEmpty()
        // Favourites hidden by the filters are kept. Saved {1, 2, 5}, with 1, 2 and 3 shown and 1
        // and 3 checked, gives {5} + {1, 3} = {1, 3, 5}.
        return saved - shown.map { it.id }.toSet() + shown.filter { it.isChecked }.map { it.id }
    }
}
