/*
 * Resolves each setting from one of three places. Language mode, the preview flag and autoplay are
 * read from and written to a private SharedPreferences file. The preview-API flag comes from
 * AppPreferences. The system language and the purchase mode come from
 * ClientSettingsRepositoryImpl's cached client settings, and clearAppSettingsCache drops that
 * cache.
 */
package ca.pridadex.repository

import android.content.Context
import androidx.core.content.edit
import ca.pridadex.domain.enums.LanguageMode
import ca.pridadex.domain.enums.PaymentMethod
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences

/** The app's settings: those of this device in SharedPreferences, the rest from the client's settings. */
class AppSettingsRepositoryImpl(
    context: Context,
    private val appInfo: AppInfo,
    private val appPreferences: AppPreferences,
    private val clientSettingsRepository: ClientSettingsRepositoryImpl,
) : AppSettingsRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun clearAppSettingsCache() = clientSettingsRepository.clearCache()

    /**
     * The two explicit modes map to fixed codes. In SYSTEM mode the client's server-side language
     * wins, and the app's own language is used only when that is null.
     */
    override suspend fun getAppLanguage(): String = when (getAppLanguageMode()) {
        LanguageMode.ENGLISH -> "en"
        LanguageMode.FRENCH -> "fr"
        LanguageMode.SYSTEM -> clientSettingsRepository.getClientSettings().language ?: appInfo.appLanguage()
    }

    /**
     * A missing key reads as SYSTEM, and a stored int that LanguageMode.getByInt does not
     * recognise also falls back to SYSTEM.
     */
    override suspend fun getAppLanguageMode(): LanguageMode =
        LanguageMode.getByInt(preferences.getInt(KEY_LANGUAGE, LanguageMode.SYSTEM.value)) ?: LanguageMode.SYSTEM

    /**
     * The raw int is stored unchecked; getAppLanguageMode later maps an unknown value to SYSTEM.
     */
    override suspend fun saveAppLanguage(languageId: Int) = preferences.edit { putInt(KEY_LANGUAGE, languageId) }

    override fun isPreviewApiEnabled(): Boolean = appPreferences.isPreviewApiEnable

    override fun isOktaPreviewEnabled(): Boolean = preferences.getBoolean(KEY_OKTA_PREVIEW, false)

    override fun setOktaPreviewEnabled(enabled: Boolean) = preferences.edit { putBoolean(KEY_OKTA_PREVIEW, enabled) }

    /**
     * Autoplay stays on until setAutoplayEnabled stores a value.
     */
    override fun isAutoplayEnabled(): Boolean = preferences.getBoolean(KEY_AUTOPLAY, true)

    override fun setAutoplayEnabled(enabled: Boolean) = preferences.edit { putBoolean(KEY_AUTOPLAY, enabled) }

    /**
     * This reads through the cached client settings, so only the first call after
     * clearAppSettingsCache queries the server again.
     */
    override suspend fun isInAppPurchaseEnabled(): Boolean =
        clientSettingsRepository.getClientSettings().paymentMethod == PaymentMethod.IN_APP

    companion object {
        private const val PREFERENCES_NAME = "app_settings"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_OKTA_PREVIEW = "okta_preview"
        private const val KEY_AUTOPLAY = "autoplay"
    }
}
