package ca.pridadex.domain.enums

/**
 * Status of a payment or purchase. value is the server's number.
 */
enum class PaymentStatus(val value: Int) {
    SUCCESS(0),
    DECLINED(1),
    ERROR(13);

    companion object {
        /**
         * The numbers are not consecutive: 2 to 12 are unlisted and give null.
         */
        fun getByInt(value: Int?): PaymentStatus? = values().firstOrNull { it.value == value }
    }
}
