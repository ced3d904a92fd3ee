package ca.pridadex.domain.usecases.parent_control

import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Saves the strictest rating that plays without the PIN.
 */
interface SaveAdvisoryUseCase : UseCaseWithParams<Advisory, Unit>
