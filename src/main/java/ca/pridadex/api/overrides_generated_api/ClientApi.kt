/*
 * Declares the client endpoints as Retrofit suspend calls: login by Okta or by request,
 * verification code, session settings read and write, device settings, and unread messages with
 * marking them read. Each returns the raw Response, so a non-2xx status does not throw; the caller
 * must check the status and read the body itself.
 */
package ca.pridadex.api.overrides_generated_api

import ca.pridadex.generated.models.*
import retrofit2.Response
import retrofit2.http.*

interface ClientApi {

    @POST("api/Client/LoginOkta")
    suspend fun apiClientLoginOktaPost(@Body body: OktaLoginRequest): Response<OktaClientAppSettings>

    // apiVersionGroup goes in the query string and the credentials go in the JSON body.
    @POST("api/Client/Login")
    suspend fun apiClientLoginPost(@Query("apiVersionGroup") apiVersionGroup: kotlin.String, @Body body: LoginRequest): Response<ClientAppSettings>

    @POST("api/Client/VerificationCode/Get")
    suspend fun apiClientVerificationCodeGetPost(@Body body: VerificationCodeRequest): Response<GetVerificationCodeResponse>

    // This is the only GET here, so the session travels as the sessionID query parameter; the
    // other calls carry it in their request body.
    @GET("api/Client/Settings/ExternalSessionId")
    suspend fun apiClientSettingsExternalSessionIdGet(@Query("sessionID") sessionID: kotlin.String): Response<StringSimpleResponse>

    @POST("api/Client/Settings/Get")
    suspend fun apiClientSettingsGetPost(@Body body: SessionIdRequest): Response<ClientSettings>

    // The Boolean is the response body, so a 2xx answer can still carry false.
    @POST("api/Client/Settings/Set")
    suspend fun apiClientSettingsSetPost(@Body body: ClientSettingsSessionIdRequest): Response<kotlin.Boolean>

    @POST("api/Client/DeviceSettings")
    suspend fun apiClientDeviceSettingsPost(@Body body: SessionIdRequest): Response<DeviceSettings>

    @POST("api/Client/Messages/Unread")
    suspend fun apiClientMessagesUnreadPost(@Body body: SessionIdRequest): Response<List<ClientMessage>>

    // Marks messages read; the ids to mark come in the request body.
    @POST("api/Client/Messages/Read")
    suspend fun apiClientMessagesReadPost(@Body body: ClientMessageReadRequest): Response<kotlin.Boolean>

}
