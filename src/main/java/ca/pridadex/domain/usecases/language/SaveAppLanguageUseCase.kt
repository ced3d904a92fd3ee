package ca.pridadex.domain.usecases.language

import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Saves the app language chosen by id.
 */
interface SaveAppLanguageUseCase : UseCaseWithParams<Int, Unit>
