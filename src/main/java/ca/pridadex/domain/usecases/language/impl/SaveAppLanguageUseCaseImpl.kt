/*
 * Saves the chosen app language id through AppSettingsRepository, and failures come back in the
 * Result through runSafety.
 */
package ca.pridadex.domain.usecases.language.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.usecases.language.SaveAppLanguageUseCase

class SaveAppLanguageUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
) : SaveAppLanguageUseCase {
    override suspend fun invoke(params: Int): Result<Unit> = runSafety {
        appSettingsRepository.saveAppLanguage(params)
    }
}
