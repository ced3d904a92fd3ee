/*
 * Shows the person from the credit passed as a navigation argument and loads that person's
 * filmography once, when the view model is created. The filmography is grouped into one section
 * per category.
 */
package ca.pridadex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.dto.Credit
import ca.pridadex.domain.usecases.crew_cast.ProvideRelatedFilmographyUseCase
import ca.pridadex.dto.CrewAndCastRelatedDto
import kotlinx.coroutines.launch

/** The crew and cast page of a credit (the navigation argument [CREDIT]): the person and their filmography by role. */
class CastCrewViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Set once from the saved state. It holds null when the argument is absent.
     */
    val credit: LiveData<Credit> = MutableLiveData(savedStateHandle.get<Credit>(CREDIT))

    private val filmography = MutableLiveData<List<CrewAndCastRelatedDto>>()
    val related: LiveData<List<CrewAndCastRelatedDto>> = filmography

    init {
        viewModelScope.launch {
            val personId = credit.value?.person?.id
            // Without a person id, or when the use case fails, the list becomes empty rather than
            // staying unset. Sections with no items are dropped, and a missing category becomes an
            // empty string.
            filmography.value = personId?.let { id ->
                useCaseProvider<ProvideRelatedFilmographyUseCase>()(id).getOrNull()?.mapNotNull { section ->
                    section.items?.takeIf { it.isNotEmpty() }?.let { CrewAndCastRelatedDto(section.category.orEmpty(), it) }
                }
            }.orEmpty()
        }
    }

    companion object {
        const val CREDIT = "credit"
    }
}
