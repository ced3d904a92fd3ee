package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.RiverPackageResponse
import ca.pridadex.domain.enums.VerifyCodeResponseType

interface PaymentRepository {
    fun purchaseIsStarted(): Boolean
    suspend fun getRiverPackagesInApp(): RiverPackageResponse
    suspend fun getRiverPackages(): RiverPackageResponse
    suspend fun sendVerificationCode(): VerifyCodeResponseType
    // Whether the store's billing can be used on this device
    suspend fun isBillingAvailable(): Boolean
}
