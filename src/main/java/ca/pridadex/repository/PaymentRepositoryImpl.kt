/*
 * Forwards package, payment-profile, purchase and verification calls to the payment API, while
 * both billing checks answer false without a request.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.PaymentInfo
import ca.pridadex.domain.dto.RiverPackageResponse
import ca.pridadex.domain.enums.VerifyCodeResponseType
import ca.pridadex.domain.repository.PaymentRepository

/** River packages and purchases over the API. There is no store billing on this machine. */
class PaymentRepositoryImpl(private val apiManager: ApiManager) : PaymentRepository {

    /** No purchase starts without store billing. */
    override fun purchaseIsStarted(): Boolean = false

    override suspend fun getRiverPackagesInApp(): RiverPackageResponse = apiManager.riverApi().getRiverPackagesInApp()

    override suspend fun getRiverPackages(): RiverPackageResponse = apiManager.riverApi().getRiverPackages()

    /**
     * A null reply from the API is reported as FAILED.
     */
    override suspend fun sendVerificationCode(): VerifyCodeResponseType =
        apiManager.riverApi().sendVerificationCode() ?: VerifyCodeResponseType.FAILED

    /**
     * Always false, and no request is made.
     */
    override suspend fun isBillingAvailable(): Boolean = false

    override suspend fun getPaymentProfiles() = apiManager.riverApi().getPaymentProfiles()

    override suspend fun purchase(paymentInfo: PaymentInfo) = apiManager.riverApi().purchase(paymentInfo)

    override suspend fun validateTransaction() = apiManager.riverApi().validateTransaction()
}
