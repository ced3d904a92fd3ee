package ca.pridadex.domain.usecases.signin

import ca.pridadex.domain.enums.RegistrationStatus
import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.RegisterByEmailUseCaseParams

/**
 * Registers with an e-mail and the code sent to it.
 */
interface RegistrationByEmailUseCase : UseCaseWithParams<RegisterByEmailUseCaseParams, RegistrationStatus>
