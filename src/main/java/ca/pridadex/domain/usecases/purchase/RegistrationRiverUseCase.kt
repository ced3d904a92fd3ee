package ca.pridadex.domain.usecases.purchase

import ca.pridadex.domain.dto.SignInResult
import ca.pridadex.domain.ui_models.UserInfoUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Registers and signs in with a Google account.
 */
interface RegistrationRiverUseCase : UseCaseWithParams<UserInfoUIModel, SignInResult>
