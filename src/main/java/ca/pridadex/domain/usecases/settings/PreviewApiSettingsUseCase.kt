package ca.pridadex.domain.usecases.settings

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * UseCase to retrieve settings related to API Preview.
 */
interface PreviewApiSettingsUseCase : UseCaseWithoutParams<Boolean>
