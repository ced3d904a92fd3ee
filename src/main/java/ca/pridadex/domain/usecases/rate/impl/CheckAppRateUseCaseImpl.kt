/*
 * Answers the app-rate check by delegating to the rate repository, with runSafety turning its
 * Boolean into a Result.
 */
package ca.pridadex.domain.usecases.rate.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.RateRepository
import ca.pridadex.domain.usecases.rate.CheckAppRateUseCase

class CheckAppRateUseCaseImpl(
    private val rateRepository: RateRepository
) : CheckAppRateUseCase {

    override suspend fun invoke(): Result<Boolean> = runSafety {
        rateRepository.checkAppRate()
    }

}
