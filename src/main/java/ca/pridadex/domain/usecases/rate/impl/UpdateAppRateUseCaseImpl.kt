/*
 * Performs the app-rate update through one rate repository call per invocation, with runSafety
 * wrapping the Unit outcome in a Result.
 */
package ca.pridadex.domain.usecases.rate.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.RateRepository
import ca.pridadex.domain.usecases.rate.UpdateAppRateUseCase

class UpdateAppRateUseCaseImpl(
    private val rateRepository: RateRepository
) : UpdateAppRateUseCase {

    override suspend fun invoke(): Result<Unit> = runSafety {
        rateRepository.updateAppRate()
    }

}
