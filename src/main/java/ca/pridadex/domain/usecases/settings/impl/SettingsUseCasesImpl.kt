/*
 * Thin use cases that each read one value from the application info, app settings or auth
 * repository and return it as a Result. They share no state and need no call order. The about-us
 * URL, language, language mode and external session id go through runSafety. The application
 * version and the Okta and preview API flags use runCatching, which turns any thrown exception
 * into a failure.
 */
package ca.pridadex.domain.usecases.settings.impl

import ca.pridadex.domain.enums.LanguageMode
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.ApplicationInfoRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.usecases.settings.AboutUsUrlUseCase
import ca.pridadex.domain.usecases.settings.AppLanguageUseCase
import ca.pridadex.domain.usecases.settings.ApplicationVersionUseCase
import ca.pridadex.domain.usecases.settings.GetAppLangModeUseCase
import ca.pridadex.domain.usecases.settings.GetClientSettingsExternalSessionIdUseCase
import ca.pridadex.domain.usecases.settings.OktaApiPreviewStateUseCase
import ca.pridadex.domain.usecases.settings.PreviewApiSettingsUseCase

class AboutUsUrlUseCaseImpl(
    private val applicationInfoRepository: ApplicationInfoRepository,
) : AboutUsUrlUseCase {
    /**
     * Returns the URL string the application info repository reports.
     */
    override suspend fun invoke(): Result<String> = runSafety { applicationInfoRepository.getAboutUsUrl() }
}

class AppLanguageUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
) : AppLanguageUseCase {
    /**
     * The language comes from app settings as a plain string.
     */
    override suspend fun invoke(): Result<String> = runSafety { appSettingsRepository.getAppLanguage() }
}

class ApplicationVersionUseCaseImpl(
    private val applicationInfoRepository: ApplicationInfoRepository,
) : ApplicationVersionUseCase {
    /**
     * The version string is returned exactly as the repository gives it.
     */
    override suspend fun invoke(): Result<String> = runCatching { applicationInfoRepository.getApplicationVersion() }
}

class GetAppLangModeUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
) : GetAppLangModeUseCase {
    /**
     * Returns the language mode value stored in app settings.
     */
    override suspend fun invoke(): Result<LanguageMode> = runSafety { appSettingsRepository.getAppLanguageMode() }
}

class GetClientSettingsExternalSessionIdUseCaseImpl(
    private val authRepository: AuthRepository,
) : GetClientSettingsExternalSessionIdUseCase {
    /**
     * Reads the external session id from the auth repository, not from persisted credentials.
     */
    override suspend fun invoke(): Result<String> = runSafety { authRepository.getExternalSessionId() }
}

class OktaApiPreviewStateUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
) : OktaApiPreviewStateUseCase {
    /**
     * The flag is returned as the settings repository reports it.
     */
    override suspend fun invoke(): Result<Boolean> = runCatching { appSettingsRepository.isOktaPreviewEnabled() }
}

class PreviewApiSettingsUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
) : PreviewApiSettingsUseCase {
    /**
     * Like the Okta flag, this is read fresh on every call.
     */
    override suspend fun invoke(): Result<Boolean> = runCatching { appSettingsRepository.isPreviewApiEnabled() }
}
