package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.PaymentStatus

/**
 * Result of a purchase.
 */
data class PurchaseResult(
    val status: PaymentStatus? = null,
)
