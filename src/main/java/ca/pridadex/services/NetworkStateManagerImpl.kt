package ca.pridadex.services

import android.content.Context
import android.net.ConnectivityManager
import ca.pridadex.domain.services.NetworkStateManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withTimeoutOrNull

/** The network's state from the platform's ConnectivityManager. */
class NetworkStateManagerImpl(context: Context) : NetworkStateManager {

    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val invalidWebToken = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when a re-login was refused, so that the screen in front can send the user to sign in again. */
    val invalidWebTokenEvents: SharedFlow<Unit> = invalidWebToken

    @Suppress("DEPRECATION")
    override fun isNetworkAvailable(): Boolean = connectivity?.activeNetworkInfo?.isConnected == true

    /** Waits until the network comes back, at most [WAIT_MS]. */
    override suspend fun tryFixNetworkAvailability() {
        // Polls every 500 ms. After 30 s it returns quietly whether or not the network came back,
        // so callers must check again.
        withTimeoutOrNull(WAIT_MS) {
            while (!isNetworkAvailable()) delay(POLL_MS)
        }
    }

    override fun handleInvalidWebTokenState() {
        // With no collector the event is dropped. One event can wait for a slow collector; a
        // second one meanwhile is dropped.
        invalidWebToken.tryEmit(Unit)
    }

    companion object {
        private const val WAIT_MS = 30_000L
        private const val POLL_MS = 500L
    }
}
