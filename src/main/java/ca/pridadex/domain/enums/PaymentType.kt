package ca.pridadex.domain.enums

/**
 * Payment type of a purchase request. value is the server's number.
 */
enum class PaymentType(val value: Int) {
    CARD(0),
    PROFILE(1);

    companion object {
        /**
         * Only 0 (CARD) and 1 (PROFILE) map; anything else gives null.
         */
        fun getByInt(value: Int?): PaymentType? = values().firstOrNull { it.value == value }
    }
}
