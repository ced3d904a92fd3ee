/*
 * Retrofit endpoints under api/River, each a suspending POST with one JSON body that returns the
 * raw Response. Register, sendcode and signin take their own request types. The rest take only a
 * SessionIdRequest.
 */
package ca.pridadex.generated.apis

import ca.pridadex.generated.models.*
import retrofit2.Response
import retrofit2.http.*

interface RiverApi {

    @POST("api/River/register")
    suspend fun apiRiverRegisterPost(@Body body: UserRegisterRequest): Response<RegisterTrialResponse>

    // Takes an email address and client identifier, with no session. sendverificationcode below
    // takes only a session, yet both answer with the same status type.
    @POST("api/River/sendcode")
    suspend fun apiRiverSendcodePost(@Body body: GenerateVerificationCodeRequest): Response<SendVerifyCodeStatusSimpleResponse>

    @POST("api/River/signin")
    suspend fun apiRiverSigninPost(@Body body: RiverSignInRequest): Response<SignInResponse>

    // packages and packages/inapp take the same body and return the same response type; only the
    // path differs.
    @POST("api/River/packages")
    suspend fun apiRiverPackagesPost(@Body body: SessionIdRequest): Response<RiverPackagesResponse>

    @POST("api/River/packages/inapp")
    suspend fun apiRiverPackagesInappPost(@Body body: SessionIdRequest): Response<RiverPackagesResponse>

    @POST("api/River/paymentprofiles")
    suspend fun apiRiverPaymentprofilesPost(@Body body: SessionIdRequest): Response<kotlin.collections.List<PaymentProfile>>

    @POST("api/River/purchase")
    suspend fun apiRiverPurchasePost(@Body body: PurchaseRequestSessionIdRequest): Response<PurchaseResponse>

    @POST("api/River/validate")
    suspend fun apiRiverValidatePost(@Body body: SessionIdRequest): Response<ValidateRiverPayResult>

    @POST("api/River/sendverificationcode")
    suspend fun apiRiverSendverificationcodePost(@Body body: SessionIdRequest): Response<SendVerifyCodeStatusSimpleResponse>

}
