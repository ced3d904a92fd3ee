/*
 * Fetches the packages offered in-app or by other means, the saved payment profiles and a
 * verification code, then makes a purchase and validates the transaction.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.PaymentInfo
import ca.pridadex.domain.dto.PaymentProfile
import ca.pridadex.domain.dto.PaymentResult
import ca.pridadex.domain.dto.PurchaseResult
import ca.pridadex.domain.dto.RiverPackageResponse
import ca.pridadex.domain.enums.VerifyCodeResponseType

interface PaymentRepository {
    /**
     * A plain check, not a suspending call, so it can run on any thread without waiting on the
     * server.
     */
    fun purchaseIsStarted(): Boolean
    suspend fun getRiverPackagesInApp(): RiverPackageResponse
    suspend fun getRiverPackages(): RiverPackageResponse
    suspend fun sendVerificationCode(): VerifyCodeResponseType
    // Whether the store's billing can be used on this device
    suspend fun isBillingAvailable(): Boolean
    suspend fun getPaymentProfiles(): List<PaymentProfile>
    suspend fun purchase(paymentInfo: PaymentInfo): PurchaseResult
    /**
     * Takes no arguments and returns a PaymentResult rather than a PurchaseResult.
     */
    suspend fun validateTransaction(): PaymentResult
}
