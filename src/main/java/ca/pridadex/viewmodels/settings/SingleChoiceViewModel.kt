/*
 * Saves one picked option id to the setting chosen by init, choosing between filter storage and
 * parental-control or language use cases by SingleChoiceType, and reports some saves through
 * one-shot live events. init must run before save, because the lateinit type is read inside the
 * launched coroutine and would throw if unset. save returns the launched Job so callers can wait
 * on it or cancel it.
 */
package ca.pridadex.viewmodels.settings

import androidx.lifecycle.viewModelScope
import ca.pridadex.common.FilterBox
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.PinUnlockTime
import ca.pridadex.domain.ui_models.CastUpdateState
import ca.pridadex.domain.usecases.language.SaveAppLanguageUseCase
import ca.pridadex.domain.usecases.parent_control.SaveAdvisoryUseCase
import ca.pridadex.domain.usecases.parent_control.SavePinUnlockTimeUseCase
import ca.pridadex.domain.utils.run
import ca.pridadex.dto.SingleChoiceType
import ca.pridadex.viewmodels.BaseViewModel
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SingleChoiceViewModel(
    private val filterBox: FilterBox
) : BaseViewModel() {

    /**
     * Set only after an advisory or unlock-time save whose id matched an enum value.
     */
    val castState = MutableSingleLiveEvent<CastUpdateState>()
    /**
     * Echoes the language id just saved.
     */
    val languageIdUpdated = MutableSingleLiveEvent<Int>()
    private lateinit var singleChoiceType: SingleChoiceType

    fun init(singleChoiceType: SingleChoiceType){
        this.singleChoiceType = singleChoiceType
    }

    fun save(id: Int): Job {
        return viewModelScope.launch {
            when(singleChoiceType){
                SingleChoiceType.CHANNEL -> filterBox.saveChannelFilter(id)
                SingleChoiceType.GENRES -> filterBox.saveGenresFilter(id)
                SingleChoiceType.ADVISORY -> {
                    // The id is matched against each enum value; an unmatched id gives null, so
                    // nothing is saved and no event fires.
                    val advisory = Advisory.values().firstOrNull { it.value == id }
                    advisory?.let {
                        useCaseProvider<SaveAdvisoryUseCase>().run(it)
                        castState.value = CastUpdateState(true)
                    }
                }
                SingleChoiceType.PIN_UNLOCK_TIME -> {
                    val unlockTime = PinUnlockTime.values().firstOrNull { it.value == id }
                    unlockTime?.let {
                        useCaseProvider<SavePinUnlockTimeUseCase>().run(it)
                        castState.value = CastUpdateState(true)
                    }
                }
                SingleChoiceType.LANGUAGE -> {
                    // The language id is saved as given, with no lookup.
                    useCaseProvider<SaveAppLanguageUseCase>().run(id)
                    languageIdUpdated.value = id
                }
                else -> {}
            }
        }
    }
}
