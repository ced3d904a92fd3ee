package ca.pridadex.domain.repository

import ca.pridadex.domain.enums.LanguageMode

interface AppSettingsRepository {
    fun clearAppSettingsCache()
    suspend fun getAppLanguage(): String
    suspend fun getAppLanguageMode(): LanguageMode
    suspend fun saveAppLanguage(languageId: Int)
    /**
     * The preview API flag has no setter here, unlike the Okta preview and autoplay flags.
     */
    fun isPreviewApiEnabled(): Boolean
    fun isOktaPreviewEnabled(): Boolean
    fun setOktaPreviewEnabled(enabled: Boolean)
    fun isAutoplayEnabled(): Boolean
    fun setAutoplayEnabled(enabled: Boolean)
    // Whether the server lets this app sell through the store's in-app billing
    suspend fun isInAppPurchaseEnabled(): Boolean
}
