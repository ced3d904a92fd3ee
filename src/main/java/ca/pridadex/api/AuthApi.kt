/*
 * Declares the login, registration and sign-in-socket calls of the auth flow. Each suspend call
 * returns the DTO the server sends back.
 */
package ca.pridadex.api

import ca.pridadex.domain.dto.ClientAppSettings
import ca.pridadex.domain.dto.GetVerificationCodeResponse
import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.dto.RegisterTrialResponse
import ca.pridadex.domain.dto.SendVerifyCodeStatusSimpleResponse
import ca.pridadex.domain.dto.WebClientAppSettings
import kotlinx.coroutines.flow.Flow

interface AuthApi {
    suspend fun loginOkta(accessToken: String): ClientAppSettings

    suspend fun refreshOkta(refreshToken: String): ClientAppSettings

    suspend fun registerByMacAddress(): RegisterTrialResponse

    suspend fun registerByEmail(email: String, verificationCode: Int): RegisterTrialResponse

    suspend fun loginByMacAddress(location: Location): ClientAppSettings

    suspend fun login(userName: String, password: String, location: Location): ClientAppSettings

    suspend fun loginByToken(
        username: String,
        webRefreshToken: String,
        userSystemID: String,
        location: Location
    ): ClientAppSettings

    suspend fun sendCode(email: String): SendVerifyCodeStatusSimpleResponse

    suspend fun getVerificationCode(): GetVerificationCodeResponse

    suspend fun apiClientSettingsExternalSessionIdGet(sessionID: String?): String?

    fun createSignInSocketClient(deviceId: String): Flow<WebClientAppSettings>

    /**
     * Ends the socket opened by createSignInSocketClient. ApiManager reuses one client instance,
     * so this call reaches the same socket.
     */
    fun closeSignInSocketClient()
}
