/*
 * Declares the sign-in and registration calls of the domain: password, web-token and device logins
 * each take a Location and return ClientAppSettings, while device and email registration return
 * RegisterTrialResponse.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.ClientAppSettings
import ca.pridadex.domain.dto.GetVerificationCodeResponse
import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.dto.RegisterTrialResponse
import ca.pridadex.domain.dto.SendVerifyCodeStatusSimpleResponse
import ca.pridadex.domain.dto.WebClientAppSettings
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    // (webRefreshToken, variantID) of a web sign-in, nulls when there is none
    fun getWebRefreshTokenPair(): Pair<String?, String?>
    /**
     * Both parts are nullable, matching the pair that getWebRefreshTokenPair gives back.
     */
    fun setWebRefreshTokenPair(webRefreshToken: String?, variantID: String?)

    /**
     * Takes a non-null token and variant, so a caller must check the nullable pair from
     * getWebRefreshTokenPair first.
     */
    suspend fun loginByToken(login: String, webRefreshToken: String, variantID: String, location: Location): ClientAppSettings
    suspend fun login(login: String, password: String, location: Location): ClientAppSettings
    suspend fun loginByMacAddress(location: Location): ClientAppSettings
    suspend fun registerByMacAddress(): RegisterTrialResponse
    suspend fun registerByEmail(email: String, verificationCode: Int): RegisterTrialResponse
    suspend fun sendCode(email: String): SendVerifyCodeStatusSimpleResponse

    suspend fun getVerificationCode(): GetVerificationCodeResponse
    /**
     * A Flow of web sign-in data; each field of every WebClientAppSettings value may be null.
     */
    fun signInDataFromWeb(): Flow<WebClientAppSettings>
    suspend fun getExternalSessionId(): String

    fun setCurrentSessionId(sessionId: String)
    fun getCurrentSessionId(): String?
    suspend fun updateTier()
    fun isGuestModeWithTier(): Boolean
    fun setAdultPinCode(pinCode: String?)
    fun getAdultPinCode(): String?
}
