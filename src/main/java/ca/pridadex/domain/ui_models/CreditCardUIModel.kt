package ca.pridadex.domain.ui_models

/**
 * Card data as the user typed it.
 */
data class CreditCardUIModel(
    val fullName: String? = null,
    val number: String? = null,
    val expirationYear: String? = null,
    val expirationMonth: String? = null,
    val cvv2: String? = null,
)
