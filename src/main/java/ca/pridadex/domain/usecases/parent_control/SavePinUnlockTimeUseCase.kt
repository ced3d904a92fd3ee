package ca.pridadex.domain.usecases.parent_control

import ca.pridadex.domain.enums.PinUnlockTime
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Saves how long a correct PIN unlocks restricted content.
 */
interface SavePinUnlockTimeUseCase : UseCaseWithParams<PinUnlockTime, Unit>
