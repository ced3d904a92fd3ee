package ca.pridadex.domain.enums

/**
 * How the client pays. value is the server's number.
 */
enum class PaymentMethod(val value: Int) {
    CARD(1),
    IN_APP(2);

    companion object {
        /**
         * Numbering starts at 1, so 0 and other unlisted numbers give null.
         */
        fun getByInt(value: Int?): PaymentMethod? = values().firstOrNull { it.value == value }
    }
}
