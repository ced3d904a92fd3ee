/*
 * Implements the authentication calls by building generated request models from the app name and
 * the device and app details supplied by AppInfo. Each request goes to ClientApi or RiverApi, is
 * unwrapped with getBodyOrThrow and mapped to a domain DTO with toAppDto. Okta sign-in and refresh
 * share one endpoint, and password login and token login share another. A single mutable field
 * holds the sign-in WebSocket client, so it is replaced on each create and cleared on each close.
 */
package ca.pridadex.api.implementations.auth

import ca.pridadex.api.AuthApi
import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.api.implementations.utils.toApiString
import ca.pridadex.api.overrides_generated_api.ClientApi
import ca.pridadex.domain.dto.ClientAppSettings
import ca.pridadex.domain.dto.GetVerificationCodeResponse
import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.dto.RegisterTrialResponse
import ca.pridadex.domain.dto.SendVerifyCodeStatusSimpleResponse
import ca.pridadex.domain.dto.WebClientAppSettings
import ca.pridadex.generated.apis.RiverApi
import ca.pridadex.generated.models.AccessCredentials
import ca.pridadex.generated.models.AppSettings
import ca.pridadex.generated.models.DeviceInformation
import ca.pridadex.generated.models.GenerateVerificationCodeRequest
import ca.pridadex.generated.models.KeyValue
import ca.pridadex.generated.models.LoginRequest
import ca.pridadex.generated.models.OktaLoginRequest
import ca.pridadex.generated.models.RiverRegistrationType
import ca.pridadex.generated.models.UserRegisterRequest
import ca.pridadex.generated.models.VerificationCodeRequest
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.mapper.JsonMapper
import ca.pridadex.web_socket.WebSocketClient
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import okhttp3.Request
import org.json.JSONException

/**
 * Subclasses supply the generated clients, app name and platform services; clientApi is protected
 * so subclasses can call it directly.
 */
internal abstract class AuthApiAbstract(
    protected val clientApi: ClientApi,
    private val riverApi: RiverApi,
    private val appName: String,
    private val appInfo: AppInfo,
    private val appPreferences: AppPreferences
) : AuthApi {

    /**
     * Sends the token as id_token and leaves refreshID unset; refreshOkta calls the same endpoint
     * with only refreshID set.
     */
    override suspend fun loginOkta(accessToken: String): ClientAppSettings {
        return clientApi.apiClientLoginOktaPost(
            body = OktaLoginRequest(
                clientAppSettings = ca.pridadex.generated.models.ClientAppSettings(
                    accessCredentials = AccessCredentials(deviceID = appInfo.deviceId()),
                    appSettings = AppSettings(appName = appName, appSiteId = appInfo.appSiteId())
                ),
                id_token = accessToken
            )
        ).getBodyOrThrow().toAppDto()
    }

    @Throws(IOException::class, JSONException::class)
    override suspend fun refreshOkta(refreshToken: String): ClientAppSettings {
        return clientApi.apiClientLoginOktaPost(
            body = OktaLoginRequest(
                clientAppSettings = ca.pridadex.generated.models.ClientAppSettings(
                    accessCredentials = AccessCredentials(deviceID = appInfo.deviceId()),
                    appSettings = AppSettings(appName = appName, appSiteId = appInfo.appSiteId())
                ),
                refreshID = refreshToken
            )
        ).getBodyOrThrow().toAppDto()
    }

    /**
     * Registers with no email, using RiverRegistrationType._2 where registerByEmail uses _1; the
     * device ID is sent as both deviceId and deviceName.
     */
    override suspend fun registerByMacAddress(): RegisterTrialResponse {
        return riverApi.apiRiverRegisterPost(
            body = UserRegisterRequest(
                appName = appName,
                deviceId = appInfo.deviceId(),
                deviceName = appInfo.deviceId(),
                registrationType = RiverRegistrationType._2,
                implementationVersion = appInfo.appVersion(),
                deviceLang = appInfo.appLanguage()
            )
        ).getBodyOrThrow().toAppDto()
    }

    /**
     * Same body as registerByMacAddress, plus the email and the numeric verification code, with
     * registration type _1.
     */
    override suspend fun registerByEmail(
        email: String,
        verificationCode: Int
    ): RegisterTrialResponse {
        return riverApi.apiRiverRegisterPost(
            body = UserRegisterRequest(
                appName = appName,
                deviceId = appInfo.deviceId(),
                deviceName = appInfo.deviceId(),
                registrationType = RiverRegistrationType._1,
                implementationVersion = appInfo.appVersion(),
                email = email,
                deviceLang = appInfo.appLanguage(),
                verificationCode = verificationCode
            )
        ).getBodyOrThrow().toAppDto()
    }

    /**
     * Calls loginInternal with username and password left null, so the device ID is the only
     * credential sent.
     */
    override suspend fun loginByMacAddress(
        location: Location
    ): ClientAppSettings {
        return loginInternal(location = location)
    }

    /**
     * The location picks the apiVersionGroup path value through toApiString. Unlike the Okta
     * requests, appSiteId is not set here. appData carries the OS version, app version and build
     * number under the box.* keys, and DeviceInformation pairs the device ID with the device
     * model.
     */
    private suspend fun loginInternal(
        username: String? = null,
        password: String? = null,
        location: Location
    ): ClientAppSettings {
        return clientApi.apiClientLoginPost(
            apiVersionGroup = location.toApiString(),
            body = LoginRequest(
                ca.pridadex.generated.models.ClientAppSettings(
                    appSettings = AppSettings(
                        appName = appName,
                        appData = listOf(
                            KeyValue(key = OS_VERSION_KEY, value = appInfo.osVersion()),
                            KeyValue(key = APP_VERSION_KEY, value = appInfo.appVersion()),
                            KeyValue(key = BUILD_NUMBER_KEY, value = appInfo.buildVersion())
                        )
                    ),
                    accessCredentials = AccessCredentials(
                        deviceID = appInfo.deviceId(),
                        userName = username,
                        userPwd = password
                    )
                ),
                DeviceInformation(
                    clientIdentifier = appInfo.deviceId(),
                    deviceName = appInfo.deviceModel()
                )
            )
        ).getBodyOrThrow().toAppDto()
    }

    /**
     * Builds the same body as loginInternal, but the credentials carry webRefreshToken and
     * userSystemId instead of a password.
     */
    private suspend fun loginInternalByToken(
        username: String,
        webRefreshToken: String,
        userSystemID: String,
        location: Location
    ): ClientAppSettings {
        return clientApi.apiClientLoginPost(
            apiVersionGroup = location.toApiString(),
            body = LoginRequest(
                ca.pridadex.generated.models.ClientAppSettings(
                    appSettings = AppSettings(
                        appName = appName,
                        appData = listOf(
                            KeyValue(key = OS_VERSION_KEY, value = appInfo.osVersion()),
                            KeyValue(key = APP_VERSION_KEY, value = appInfo.appVersion()),
                            KeyValue(key = BUILD_NUMBER_KEY, value = appInfo.buildVersion())
                        )
                    ),
                    accessCredentials = AccessCredentials(
                        deviceID = appInfo.deviceId(),
                        userName = username,
                        webRefreshToken = webRefreshToken,
                        userSystemId = userSystemID
                    )
                ),
                DeviceInformation(
                    clientIdentifier = appInfo.deviceId(),
                    deviceName = appInfo.deviceModel()
                )
            )
        ).getBodyOrThrow().toAppDto()
    }

    /**
     * Thin public wrapper; the positional arguments match loginInternal's order of username,
     * password, location.
     */
    override suspend fun login(
        userName: String,
        password: String,
        location: Location
    ): ClientAppSettings {
        return loginInternal(userName, password, location)
    }

    override suspend fun loginByToken(
        username: String,
        webRefreshToken: String,
        userSystemID: String,
        location: Location
    ): ClientAppSettings {
        return loginInternalByToken(username, webRefreshToken, userSystemID, location)
    }

    /**
     * Sends the email with the app name as implementationName and the device ID as
     * clientIdentifier.
     */
    override suspend fun sendCode(email: String): SendVerifyCodeStatusSimpleResponse {
        return riverApi.apiRiverSendcodePost(
            body = GenerateVerificationCodeRequest(
                emailAddress = email,
                implementationName = appName,
                clientIdentifier = appInfo.deviceId()
            )
        ).getBodyOrThrow()
            .toAppDto()
    }

    /**
     * Two different device identifiers are sent: androidUid as deviceId and AppInfo.deviceId as
     * clientIdentifier.
     */
    @Throws(IOException::class, JSONException::class)
    override suspend fun getVerificationCode(): GetVerificationCodeResponse {
        return clientApi.apiClientVerificationCodeGetPost(
            body = VerificationCodeRequest(
                implementationName = appName,
                deviceId = appInfo.androidUid(),
                clientIdentifier = appInfo.deviceId()
            )
        ).getBodyOrThrow()
            .toAppDto()
    }

    /**
     * A null sessionID returns null without making a request; otherwise the response body's result
     * field is returned, and it may itself be null.
     */
    override suspend fun apiClientSettingsExternalSessionIdGet(sessionID: String?): String? {
        return sessionID?.let {
            clientApi.apiClientSettingsExternalSessionIdGet(
                sessionID = sessionID
            ).getBodyOrThrow().result
        }
    }

    /**
     * Releases any previous client and clears the field before building the new one. If the
     * constructor throws, the field is left null rather than pointing at a released client. Only
     * the most recent socket stays tracked, and the returned Flow decodes each message as
     * WebClientAppSettings.
     */
    override fun createSignInSocketClient(deviceId: String): Flow<WebClientAppSettings> {
        webSocketClient?.release()
        webSocketClient = null
        val socketClient = WebSocketClient(buildRequest(deviceId), JsonMapper())
        webSocketClient = socketClient
        return socketClient.listen(WebClientAppSettings::class.java)
    }

    /**
     * The path segment is appended with no separator, so websocketUrl must end with one. For
     * example, "base/" gives "base/verificationCode". The device ID goes in the DeviceId header.
     */
    private fun buildRequest(deviceId: String): Request {
        return Request.Builder()
            .url(appInfo.websocketUrl() + SIGN_IN_WEB_SOCKET_PATH_SEGMENT)
            .header(WEB_SOCKET_REQUEST_HEADER_DEVICE_ID, deviceId).apply {
                // The preview header is added only while the preference is on, and the preference
                // is read each time a request is built.
                if (appPreferences.isPreviewApiEnable)
                    header(PREVIEW_API_HEADER_KEY, PREVIEW_API_HEADER_VALUE)
            }.build()
    }

    /**
     * Closes the socket with status 1000, the WebSocket normal-closure code, then drops the
     * reference so a later create does not touch this client again.
     */
    override fun closeSignInSocketClient() {
        webSocketClient?.close(SIGN_IN_WEB_SOCKET_CLOSE_CODE)
        webSocketClient = null
    }

    /**
     * Holds at most one sign-in socket client; createSignInSocketClient and
     * closeSignInSocketClient both read and replace it.
     */
    private var webSocketClient: WebSocketClient? = null

    companion object {
        private const val WEB_SOCKET_REQUEST_HEADER_DEVICE_ID = "DeviceId"
        private const val SIGN_IN_WEB_SOCKET_PATH_SEGMENT = "verificationCode"
        private const val SIGN_IN_WEB_SOCKET_CLOSE_CODE = 1000

        /**
         * Header name and value sent only when the preview API preference is enabled.
         */
        private const val PREVIEW_API_HEADER_KEY = "futhark-testing"
        private const val PREVIEW_API_HEADER_VALUE = "1"

        /**
         * Keys for the appData entries sent by both login request builders.
         */
        private const val OS_VERSION_KEY = "box.sys_version"
        private const val APP_VERSION_KEY = "box.app_version"
        private const val BUILD_NUMBER_KEY = "box.build_number"
    }
}
