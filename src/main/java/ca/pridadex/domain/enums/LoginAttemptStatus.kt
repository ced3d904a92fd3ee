package ca.pridadex.domain.enums

/**
 * Outcome of a login request. value is the server's number.
 */
enum class LoginAttemptStatus(val value: Int) {
    SUCCESS(0),
    WRONG_CREDENTIALS(1),
    INVALID_REFRESH_TOKEN(2),
    MAC_ADDRESS_NOT_ASSOCIATED_WITH_USER(3),
    UNKNOWN_ERROR(-1);

    companion object {
        /**
         * An unlisted number gives null, not UNKNOWN_ERROR; only -1 maps to UNKNOWN_ERROR.
         */
        fun getByInt(value: Int?): LoginAttemptStatus? = values().firstOrNull { it.value == value }
    }
}
