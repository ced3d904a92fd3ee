package ca.pridadex.domain.services

interface NetworkStateManager {
    /**
     * Synchronous snapshot; re-check it after tryFixNetworkAvailability, which may give up.
     */
    fun isNetworkAvailable(): Boolean

    // Suspends until the network is back (or gives up)
    suspend fun tryFixNetworkAvailability()

    // The stored web sign-in is no longer accepted: the user has to sign in again
    fun handleInvalidWebTokenState()
}
