package ca.pridadex.domain.repository

interface RateRepository {
    // True when the app should ask the user for a rating
    suspend fun checkAppRate(): Boolean
    /**
     * Has no arguments or result, so failures can only surface as exceptions.
     */
    suspend fun updateAppRate()
}
