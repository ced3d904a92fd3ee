/*
 * Fetches the credits related to an integer id from the crew-and-cast repository, passes them
 * through setUrlImage with the image-URL repository, and returns the outcome as a Result from
 * runSafety.
 */
package ca.pridadex.domain.usecases.crew_cast.impl

import ca.pridadex.domain.dto.Credit
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.CrewAndCastRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.usecases.crew_cast.ProvideRelatedCrewAndCastUseCase
import ca.pridadex.domain.utils.setUrlImage

class ProvideRelatedCrewAndCastUseCaseImpl(
    private val crewAndCastRepository: CrewAndCastRepository,
    private val imageUrlRepository: ImageUrlRepository,
) : ProvideRelatedCrewAndCastUseCase {
    override suspend fun invoke(params: Int): Result<List<Credit>> = runSafety {
        // The Result carries whatever setUrlImage returns, not the raw repository list.
        crewAndCastRepository.provideRelatedCrewAndCast(params).setUrlImage(
            imageUrlRepository
        )
    }
}
