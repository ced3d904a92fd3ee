package ca.pridadex.domain.usecases.settings

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * UseCase to get the application language.
 */
interface AppLanguageUseCase : UseCaseWithoutParams<String>
