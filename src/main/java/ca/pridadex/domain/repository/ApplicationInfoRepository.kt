package ca.pridadex.domain.repository

interface ApplicationInfoRepository {
    /**
     * Synchronous; the URL getters below suspend and must run in a coroutine.
     */
    fun getApplicationVersion(): String
    suspend fun getAboutUsUrl(): String
    suspend fun getPasswordRestoreUrl(): String
    // Logo of the Crave channel card, null when it is not offered
    suspend fun getCraveTvLogoUrl(): String?
}
