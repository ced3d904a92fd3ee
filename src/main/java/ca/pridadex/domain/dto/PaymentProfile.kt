package ca.pridadex.domain.dto

/**
 * A stored payment profile.
 */
data class PaymentProfile(
    val id: Int? = null,
    val profile: String? = null,
)
