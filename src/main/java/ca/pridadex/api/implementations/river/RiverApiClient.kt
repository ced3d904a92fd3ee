/*
 * River calls for sign-in, packages and payment. Sign-in sends a Google id token with the device
 * id and app name, and no session. The remaining calls send the session id fixed at construction.
 * Every response passes through getBodyOrThrow before it is converted.
 */
package ca.pridadex.api.implementations.river

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.convertEnum
import ca.pridadex.api.implementations.utils.toApiString
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.api.implementations.utils.toJson
import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.dto.PaymentInfo
import ca.pridadex.domain.dto.PaymentProfile
import ca.pridadex.domain.dto.PaymentResult
import ca.pridadex.domain.dto.PurchaseResult
import ca.pridadex.domain.dto.RiverPackageResponse
import ca.pridadex.domain.dto.SignInResult
import ca.pridadex.domain.enums.VerifyCodeResponseType
import ca.pridadex.generated.apis.RiverApi
import ca.pridadex.generated.models.PurchaseRequestSessionIdRequest
import ca.pridadex.generated.models.RiverSignInRequest
import ca.pridadex.generated.models.SessionIdRequest
import ca.pridadex.generated.models.TokenProvider

/**
 * River: sign in with a Google id token, the packages on sale and their payment.
 */
class RiverApiClient(
    private val riverApi: RiverApi,
    private val sessionId: String,
    private val deviceId: String,
    private val appName: String
) {

    /**
     * Signs in to an existing account without registering.
     */
    suspend fun signIn(googleIdToken: String, location: Location): SignInResult = signIn(googleIdToken, location, false)

    /**
     * Same request as signIn, but with register set to true.
     */
    suspend fun registerAndSignIn(googleIdToken: String, location: Location): SignInResult =
        signIn(googleIdToken, location, true)

    /**
     * The token provider is always TokenProvider._1. The location becomes the version group; for
     * example, country CA with region ON gives "CA-ON", country alone gives "CA", and neither
     * gives an empty string.
     */
    private suspend fun signIn(googleIdToken: String, location: Location, register: Boolean): SignInResult =
        riverApi.apiRiverSigninPost(
            RiverSignInRequest(
                idToken = googleIdToken,
                tokenProvider = TokenProvider._1,
                deviceId = deviceId,
                appName = appName,
                apiVersionGroup = location.toApiString(),
                register = register
            )
        ).getBodyOrThrow().toAppDto()

    /**
     * Packages on sale for this session.
     */
    suspend fun getRiverPackages(): RiverPackageResponse =
        riverApi.apiRiverPackagesPost(SessionIdRequest(sessionId)).getBodyOrThrow().toAppDto()

    /**
     * The in-app variant of the packages list, from a separate endpoint.
     */
    suspend fun getRiverPackagesInApp(): RiverPackageResponse =
        riverApi.apiRiverPackagesInappPost(SessionIdRequest(sessionId)).getBodyOrThrow().toAppDto()

    suspend fun getPaymentProfiles(): List<PaymentProfile> =
        riverApi.apiRiverPaymentprofilesPost(SessionIdRequest(sessionId)).getBodyOrThrow().map { it.toAppDto() }

    /**
     * The payment info is converted to its JSON model and wrapped with the session id.
     */
    suspend fun purchase(paymentInfo: PaymentInfo): PurchaseResult =
        riverApi.apiRiverPurchasePost(PurchaseRequestSessionIdRequest(paymentInfo.toJson(), sessionId))
            .getBodyOrThrow().toAppDto()

    /**
     * Asks the server to validate the session's transaction.
     */
    suspend fun validateTransaction(): PaymentResult =
        riverApi.apiRiverValidatePost(SessionIdRequest(sessionId)).getBodyOrThrow().toAppDto()

    /**
     * Only the result field is kept. A value with no domain match, or a null result, gives null.
     */
    suspend fun sendVerificationCode(): VerifyCodeResponseType? =
        convertEnum(riverApi.apiRiverSendverificationcodePost(SessionIdRequest(sessionId)).getBodyOrThrow().result)
}
