package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.PaymentStatus

/**
 * Result of validating a payment.
 */
data class PaymentResult(
    val isValidTransaction: Boolean? = null,
    val isSuccessSetPackage: Boolean? = null,
    val message: String? = null,
    val result: PaymentStatus? = null,
    val isEmptyPurchase: Boolean? = null,
)
