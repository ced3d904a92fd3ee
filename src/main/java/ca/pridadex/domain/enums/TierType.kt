package ca.pridadex.domain.enums

/**
 * Subscription level of the client. value is the server's number.
 */
enum class TierType(val value: Int) {
    NONE(-1),
    BASIC(0),
    PREMIUM(1);

    companion object {
        /**
         * NONE is -1, so 0 means BASIC; unlisted numbers give null.
         */
        fun getByInt(value: Int?): TierType? = values().firstOrNull { it.value == value }
    }
}
