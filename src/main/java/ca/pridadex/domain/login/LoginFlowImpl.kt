/*
 * Makes login requests take turns so that callers who overlap a running login share its result
 * instead of starting another. login() counts a caller that arrives while the count is above zero,
 * then takes the mutex and runs handleLogin. handleLogin calls loginInternal only when the count
 * is zero and stores the result in an atomic reference that later callers read. clearState()
 * empties the stored status and zeroes the count, so the next login() runs loginInternal again.
 */
package ca.pridadex.domain.login

import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.AuthorizationRiverRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.PlayerRepository
import ca.pridadex.domain.repository.ResourcesRepository
import ca.pridadex.domain.services.GoogleTokenManager
import ca.pridadex.domain.services.LocationManager

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoginFlowImpl(
    private val authRepository: AuthRepository,
    private val credentialsPersistenceRepository: CredentialsPersistenceRepository,
    private val locationManager: LocationManager,
    private val playerRepository: PlayerRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val authorizationRiverRepository: AuthorizationRiverRepository,
    private val googleTokenManager: GoogleTokenManager
) : LoginFlow {

    /**
     * Holds the status of the last completed login; it is null until one finishes, or after
     * clearState swaps in a fresh empty reference.
     */
    private var loginAttemptStatus: AtomicReference<LoginAttemptStatus?> =
        AtomicReference()
    /**
     * Number of callers currently sharing a login: the caller performing it plus each one that
     * arrived while it ran.
     */
    private val callbackCount = AtomicInteger()
    private val mutex = Mutex()

    override suspend fun login(): LoginAttemptStatus? {
        // A login is already running: count this caller as well
        if (callbackCount.get() > 0)
            incrementCount()

        // This local shadows the field of the same name; it is filled inside the lock and returned
        // after the lock is released.
        var loginAttemptStatus: LoginAttemptStatus? = null
        mutex.withLock {
            loginAttemptStatus = handleLogin()
        }
        return loginAttemptStatus
    }

    override fun clearState() {
        loginAttemptStatus = AtomicReference()
        callbackCount.set(0)
    }

    // Only the first caller performs the login; later callers reuse the stored status
    private suspend fun handleLogin(): LoginAttemptStatus? {
        if (callbackCount.get() == 0) {
            incrementCount()
            loginAttemptStatus.set(
                loginInternal(
                    credentialsPersistenceRepository,
                    locationManager,
                    authRepository,
                    playerRepository,
                    appSettingsRepository,
                    resourcesRepository,
                    authorizationRiverRepository,
                    googleTokenManager
                )
            )
        }

        // Example: A runs the login with the count at 1, and B arrives and raises it to 2. A
        // decrements to 1, so B skips the login, decrements to 0 and returns A's status.
        decrementCount()

        return loginAttemptStatus.get()
    }

    /**
     * Read and set happen as one atomic step, so callers incrementing at once each count.
     */
    private fun incrementCount() {
        callbackCount.incrementAndGet()
    }

    private fun decrementCount() {
        callbackCount.decrementAndGet()
    }
}
