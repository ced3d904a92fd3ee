/*
 * settings and registration build ClientAppSettings and RegisterTrialResponse objects from a
 * status and a session id. FakeAuthRepository hands these answers out from queues in the order
 * they were given, so a test scripts a sequence of replies and then reads the counters and the
 * stored session. The other classes return fixed values or record what they were given. NoCaches
 * and NoRiver are singletons shared by every test and hold no state.
 */
package ca.pridadex.domain

import ca.pridadex.domain.dto.AccessCredentials
import ca.pridadex.domain.dto.ClientAppSettings
import ca.pridadex.domain.dto.KeyValue
import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.dto.RegisterTrialResponse
import ca.pridadex.domain.dto.SignInResult
import ca.pridadex.domain.enums.LanguageMode
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.enums.RegistrationStatus
import ca.pridadex.domain.error.DomainErrorHandler
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.AuthorizationRiverRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.repository.PlayerRepository
import ca.pridadex.domain.repository.ResourcesRepository
import ca.pridadex.domain.services.GoogleTokenManager
import ca.pridadex.domain.services.LocationManager
import ca.pridadex.domain.services.NetworkStateManager
import ca.pridadex.domain.ui_models.UserInfoUIModel
import ca.pridadex.domain.utils.LOGIN_ATTEMPT_STATUS_KEY
import kotlinx.coroutines.delay

/** Hand-written fakes of the domain's repositories and services for the domain tests. */

fun settings(status: LoginAttemptStatus, sessionId: String? = "s1") = ClientAppSettings(
    accessCredentials = AccessCredentials(
        sessionID = sessionId,
        settings = listOf(KeyValue(key = LOGIN_ATTEMPT_STATUS_KEY, value = status.value.toString())),
    )
)

/**
 * Only a SUCCESS registration carries settings, with login status SUCCESS and the given session
 * id. Any other status gets null settings, so registration(ERROR_USER_EXIST) has no session.
 */
fun registration(status: RegistrationStatus, sessionId: String? = "r1") =
    RegisterTrialResponse(status, if (status == RegistrationStatus.SUCCESS) settings(LoginAttemptStatus.SUCCESS, sessionId) else null)

/** Answers logins and registrations from queues and records what was stored. */
class FakeAuthRepository(
    private val macLogins: ArrayDeque<ClientAppSettings> = ArrayDeque(),
    private val registrations: ArrayDeque<RegisterTrialResponse> = ArrayDeque(),
    private val loginDelayMs: Long = 0,
) : AuthRepository {
    // This changes only through setCurrentSessionId, so a test reads it to see which session the
    // code under test stored.
    var sessionId: String? = null
    // These count each kind of call so a test can assert how many times each path was taken.
    var passwordLogins = 0
    var macLoginCalls = 0
    var registrationCalls = 0

    override fun getWebRefreshTokenPair(): Pair<String?, String?> = null to null
    override fun setWebRefreshTokenPair(webRefreshToken: String?, variantID: String?) = Unit
    // Members that end in error("unused") throw IllegalStateException if reached, which makes a
    // test fail when a flow takes a path it should not.
    override suspend fun loginByToken(login: String, webRefreshToken: String, variantID: String, location: Location) = error("unused")
    // login suspends for loginDelayMs so that concurrent callers overlap, then always succeeds
    // with session "pw".
    override suspend fun login(login: String, password: String, location: Location): ClientAppSettings {
        passwordLogins++
        delay(loginDelayMs)
        return settings(LoginAttemptStatus.SUCCESS, "pw")
    }
    // Each call takes the next queued answer. Kotlin's ArrayDeque.removeFirst throws
    // NoSuchElementException on an empty queue, so a test that queues too few answers fails
    // instead of looping.
    override suspend fun loginByMacAddress(location: Location): ClientAppSettings {
        macLoginCalls++
        return macLogins.removeFirst()
    }
    // Registrations are taken from their own queue in the same way, and the counter rises even if
    // the queue is empty.
    override suspend fun registerByMacAddress(): RegisterTrialResponse {
        registrationCalls++
        return registrations.removeFirst()
    }
    override suspend fun registerByEmail(email: String, verificationCode: Int) = error("unused")
    override suspend fun sendCode(email: String) = error("unused")
    override suspend fun getVerificationCode() = error("unused")
    override fun signInDataFromWeb() = error("unused")
    override suspend fun getExternalSessionId() = error("unused")
    // This setter and getCurrentSessionId share the sessionId field, so whatever is set is read
    // back.
    override fun setCurrentSessionId(sessionId: String) { this.sessionId = sessionId }
    override fun getCurrentSessionId(): String? = sessionId
    override suspend fun updateTier() = Unit
    override fun isGuestModeWithTier(): Boolean = false
    override fun setAdultPinCode(pinCode: String?) = Unit
    override fun getAdultPinCode(): String? = null
}

/**
 * By default provideLocation returns a location with a country code. Passing null makes it return
 * null, which the use-case tests use for a device with no location.
 */
class FakeLocationManager(private val location: Location? = Location(countryCode = "CA")) : LocationManager {
    override suspend fun provideLocation(): Location? = location
}

class FakeCredentials : CredentialsPersistenceRepository {
    /**
     * Only saveSessionId writes this and loadSessionId returns it, so a test can see the session
     * that was persisted. The login and password are fixed values.
     */
    var savedSessionId: String? = null
    override fun loadSignInToken(): String? = null
    override fun saveSignInToken(token: String?) = Unit
    override fun loadLogin(): String = "user"
    override fun loadPassword(): String = "secret"
    override fun loadSessionId(): String? = savedSessionId
    override fun saveSessionId(sessionId: String?) { savedSessionId = sessionId }
    override fun saveCredentials(userLogin: String, userPassword: String, sessionId: String) = Unit
    override fun loadOktaRefreshToken(): String? = null
}

/** Network that is down until tryFixNetworkAvailability brings it back. */
class FakeNetwork(var available: Boolean = true) : NetworkStateManager {
    /**
     * fixes counts repair attempts. Each attempt sets available to true, so a single fix brings
     * the network back.
     */
    var fixes = 0
    override fun isNetworkAvailable() = available
    override suspend fun tryFixNetworkAvailability() { fixes++; available = true }
    override fun handleInvalidWebTokenState() = Unit
}

class RecordingErrorHandler : DomainErrorHandler {
    /**
     * This keeps every Throwable passed to handleError, in arrival order.
     */
    val errors = mutableListOf<Throwable>()
    override fun handleError(error: Throwable) { errors += error }
}

/**
 * One object fills three repository interfaces. Its clears do nothing and its settings are fixed:
 * language "en", system language mode, autoplay on, and the preview and purchase flags off.
 * getMediaStream throws.
 */
object NoCaches : PlayerRepository, AppSettingsRepository, ResourcesRepository {
    override fun clearPlayerCache() = Unit
    override suspend fun getMediaStream(id: Int, contentType: ca.pridadex.domain.enums.ContentType): MediaStream = error("unused")
    override fun getRequestedContent(): PlayerDto? = null
    override suspend fun getUserAlerts() = emptyList<ca.pridadex.domain.dto.UserAlert>()
    override fun clearAppSettingsCache() = Unit
    override suspend fun getAppLanguage() = "en"
    override suspend fun getAppLanguageMode() = LanguageMode.SYSTEM
    override suspend fun saveAppLanguage(languageId: Int) = Unit
    override fun isPreviewApiEnabled() = false
    override fun isOktaPreviewEnabled() = false
    override fun setOktaPreviewEnabled(enabled: Boolean) = Unit
    override fun isAutoplayEnabled() = true
    override fun setAutoplayEnabled(enabled: Boolean) = Unit
    override suspend fun isInAppPurchaseEnabled() = false
    override fun clearResourcesCache() = Unit
}

/**
 * Both sign-in calls throw, and the token lookup returns null.
 */
object NoRiver : AuthorizationRiverRepository, GoogleTokenManager {
    override suspend fun singIn(userInfo: UserInfoUIModel, location: Location): SignInResult = error("unused")
    override suspend fun registerAndSignIn(userInfo: UserInfoUIModel, location: Location): SignInResult = error("unused")
    override suspend fun getGoogleIdToken(): String? = null
}
