package ca.pridadex.domain.enums

/**
 * Result of sending a verification code. value is the server's number.
 */
enum class VerifyCodeResponseType(val value: Int) {
    SUCCESS(0),
    FAILED(3);

    companion object {
        /**
         * Only 0 and 3 are listed; 1, 2 and other numbers give null.
         */
        fun getByInt(value: Int?): VerifyCodeResponseType? = values().firstOrNull { it.value == value }
    }
}
