package ca.pridadex.domain.enums

/**
 * Parental advisory rating; a higher value is a stricter rating. value is the server's number.
 */
enum class Advisory(val value: Int) {
    NONE(0),
    C(1),
    C8(2),
    G(3),
    PG(4),
    FOURTEEN_PLUS(5),
    EIGHTEEN_PLUS(6);

    companion object {
        /**
         * Null or unlisted numbers give null; NONE (0) is a real rating, not that fallback.
         */
        fun getByInt(value: Int?): Advisory? = values().firstOrNull { it.value == value }
    }
}
