package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.PaymentType
import ca.pridadex.domain.ui_models.CreditCardUIModel

/**
 * Data of a purchase request.
 */
data class PaymentInfo(
    val packageId: Int? = null,
    val paymentType: PaymentType? = null,
    val verificationCode: String? = null,
    val paymentProfileId: Int? = null,
    val card: CreditCardUIModel? = null,
    val postalCode: String? = null,
)
