/*
 * Builds the app's version string and the absolute addresses of its linked pages by appending
 * fixed paths to the API base URL from AppPreferences. The logo address depends on the client's
 * available services.
 */
package ca.pridadex.repository

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.ApplicationInfoRepository
import ca.pridadex.domain.repository.ClientSettingsRepository
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences

/** The app's version and the pages it links to, on the server the app talks to. */
class ApplicationInfoRepositoryImpl(
    private val appInfo: AppInfo,
    private val appPreferences: AppPreferences,
    private val clientSettingsRepository: ClientSettingsRepository,
) : ApplicationInfoRepository {

    /**
     * Example: app version 3.1 with build 42 gives "3.1 (42)".
     */
    override fun getApplicationVersion(): String = "${appInfo.appVersion()} (${appInfo.buildVersion()})"

    override suspend fun getAboutUsUrl(): String = appPreferences.apiBaseUrl + ABOUT_US_PATH

    override suspend fun getPasswordRestoreUrl(): String = appPreferences.apiBaseUrl + PASSWORD_RESTORE_PATH

    /**
     * The address is returned only when the client's available services include that content type;
     * a null service list also yields null.
     */
    override suspend fun getCraveTvLogoUrl(): String? =
        if (clientSettingsRepository.getClientSettings().availableClientServices?.contains(ContentType.CRAVE_TV) == true)
            appPreferences.apiBaseUrl + CRAVE_LOGO_PATH
        else null

    companion object {
        private const val ABOUT_US_PATH = "about"
        private const val PASSWORD_RESTORE_PATH = "password/restore"
        private const val CRAVE_LOGO_PATH = "images/crave"
    }
}
