package ca.pridadex.domain.usecases.player

import ca.pridadex.domain.dto.UserAlert
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * The public alerts the server has now.
 */
interface ProvideUserAlertsUseCase : UseCaseWithoutParams<List<UserAlert>>
