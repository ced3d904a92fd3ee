/*
 * Loads the filmography sections for an integer id and edits each item in place:
 * setContentProperties fills content fields using the image-URL and auth repositories, then
 * restricted is set from the item's advisory.
 */
package ca.pridadex.domain.usecases.crew_cast.impl

import ca.pridadex.domain.dto.MediographySection
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.CrewAndCastRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.crew_cast.ProvideRelatedFilmographyUseCase
import ca.pridadex.domain.utils.isRestricted
import ca.pridadex.domain.utils.setContentProperties

class ProvideRelatedFilmographyUseCaseImpl(
    private val crewAndCastRepository: CrewAndCastRepository,
    private val imageUrlRepository: ImageUrlRepository,
    private val authRepository: AuthRepository,
    private val parentControlRepository: ParentControlRepository,
) : ProvideRelatedFilmographyUseCase {
    override suspend fun invoke(params: Int): Result<List<MediographySection>> = runSafety {
        // apply hands back the same list after mutating its items, so the Result holds the
        // repository's own section objects.
        crewAndCastRepository.provideRelatedFilmography(params).apply {
            // Sections whose items are null are skipped.
            forEach { section ->
                section.items?.forEach { item ->
                    item.setContentProperties(
                        emptyList(),
                        imageUrlRepository,
                        authRepository
                    )
                    // An item without an advisory is never restricted; otherwise isRestricted
                    // decides from parental-control and auth data.
                    item.restricted  = item.advisory
                        ?.isRestricted(parentControlRepository, authRepository)
                        ?: false
                }
            }
        }
    }
}
