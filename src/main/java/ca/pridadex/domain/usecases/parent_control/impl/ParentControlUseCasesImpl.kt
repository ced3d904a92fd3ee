/*
 * Two thin use cases that save parental settings, the advisory limit and the PIN unlock time, each
 * through ParentControlRepository inside runSafety, so errors come back in the Result.
 */
package ca.pridadex.domain.usecases.parent_control.impl

import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.PinUnlockTime
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.parent_control.SaveAdvisoryUseCase
import ca.pridadex.domain.usecases.parent_control.SavePinUnlockTimeUseCase

class SaveAdvisoryUseCaseImpl(
    private val parentControlRepository: ParentControlRepository,
) : SaveAdvisoryUseCase {
    /**
     * Nothing is checked here, and any Advisory value goes to the repository as given.
     */
    override suspend fun invoke(params: Advisory): Result<Unit> = runSafety {
        parentControlRepository.saveAdvisory(params)
    }
}

class SavePinUnlockTimeUseCaseImpl(
    private val parentControlRepository: ParentControlRepository,
) : SavePinUnlockTimeUseCase {
    /**
     * Likewise, any PinUnlockTime value is saved unchecked.
     */
    override suspend fun invoke(params: PinUnlockTime): Result<Unit> = runSafety {
        parentControlRepository.savePinUnlockTime(params)
    }
}
