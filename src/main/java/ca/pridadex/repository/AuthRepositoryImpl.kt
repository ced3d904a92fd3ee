/*
 * Forwards every sign-in, registration and verification call to the auth API and keeps the auth
 * state around them. The web refresh token and variant id live in a private SharedPreferences
 * file. The session id is set on ApiManager and mirrored to CredentialsPersistenceRepository. The
 * tier and the adult PIN live in memory only. getExternalSessionId sends whatever session id
 * ApiManager holds, so setCurrentSessionId has to run first.
 */
package ca.pridadex.repository

import android.content.Context
import androidx.core.content.edit
import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.ClientAppSettings
import ca.pridadex.domain.dto.GetVerificationCodeResponse
import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.dto.RegisterTrialResponse
import ca.pridadex.domain.dto.SendVerifyCodeStatusSimpleResponse
import ca.pridadex.domain.dto.WebClientAppSettings
import ca.pridadex.domain.enums.TierType
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.interfaces.AppInfo
import kotlinx.coroutines.flow.Flow

/**
 * Sign-in over the API. The current session goes to the API clients and is stored, so that the next
 * start signs in with it; the tier comes from the client's settings.
 */
class AuthRepositoryImpl(
    context: Context,
    private val apiManager: ApiManager,
    private val appInfo: AppInfo,
    private val credentialsPersistenceRepository: CredentialsPersistenceRepository,
) : AuthRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * This is null until updateTier runs and is lost with the process, so isGuestModeWithTier
     * answers false before the first update.
     */
    @Volatile
    private var tier: TierType? = null

    /**
     * Kept only in memory and never written to preferences, so it is null again after a restart.
     */
    @Volatile
    private var adultPinCode: String? = null

    /**
     * Each half is null until setWebRefreshTokenPair stores it, and either can be null without the
     * other.
     */
    override fun getWebRefreshTokenPair(): Pair<String?, String?> =
        preferences.getString(KEY_WEB_REFRESH_TOKEN, null) to preferences.getString(KEY_VARIANT_ID, null)

    /**
     * Writing null for either value removes that key from the preferences file.
     */
    override fun setWebRefreshTokenPair(webRefreshToken: String?, variantID: String?) = preferences.edit {
        putString(KEY_WEB_REFRESH_TOKEN, webRefreshToken)
        putString(KEY_VARIANT_ID, variantID)
    }

    override suspend fun loginByToken(login: String, webRefreshToken: String, variantID: String, location: Location): ClientAppSettings =
        apiManager.authApi().loginByToken(login, webRefreshToken, variantID, location)

    override suspend fun login(login: String, password: String, location: Location): ClientAppSettings =
        apiManager.authApi().login(login, password, location)

    override suspend fun loginByMacAddress(location: Location): ClientAppSettings =
        apiManager.authApi().loginByMacAddress(location)

    override suspend fun registerByMacAddress(): RegisterTrialResponse = apiManager.authApi().registerByMacAddress()

    override suspend fun registerByEmail(email: String, verificationCode: Int): RegisterTrialResponse =
        apiManager.authApi().registerByEmail(email, verificationCode)

    override suspend fun sendCode(email: String): SendVerifyCodeStatusSimpleResponse = apiManager.authApi().sendCode(email)

    override suspend fun getVerificationCode(): GetVerificationCodeResponse = apiManager.authApi().getVerificationCode()

    /**
     * Each call creates a new socket client, keyed by this device's id.
     */
    override fun signInDataFromWeb(): Flow<WebClientAppSettings> = apiManager.authApi().createSignInSocketClient(appInfo.deviceId())

    /**
     * Callers get either a non-null id or an IllegalStateException when the API returns none.
     */
    override suspend fun getExternalSessionId(): String =
        apiManager.authApi().apiClientSettingsExternalSessionIdGet(getCurrentSessionId())
            ?: throw IllegalStateException("No external session id")

    /**
     * The live session is set first and then persisted, so a later start can read it back from
     * CredentialsPersistenceRepository.
     */
    override fun setCurrentSessionId(sessionId: String) {
        apiManager.sessionId = sessionId
        credentialsPersistenceRepository.saveSessionId(sessionId)
    }

    override fun getCurrentSessionId(): String? = apiManager.sessionId

    /**
     * Makes its own settings request and does not use ClientSettingsRepositoryImpl's cache.
     */
    override suspend fun updateTier() {
        tier = apiManager.settingsApi().getClientSettings().tierType
    }

    /** A client without a subscription level: only free content plays. */
    override fun isGuestModeWithTier(): Boolean = tier == TierType.NONE

    override fun setAdultPinCode(pinCode: String?) {
        adultPinCode = pinCode
    }

    override fun getAdultPinCode(): String? = adultPinCode

    companion object {
        private const val PREFERENCES_NAME = "auth"
        private const val KEY_WEB_REFRESH_TOKEN = "web_refresh_token"
        private const val KEY_VARIANT_ID = "variant_id"
    }
}
