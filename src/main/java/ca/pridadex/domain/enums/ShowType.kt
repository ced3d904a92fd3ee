package ca.pridadex.domain.enums

/**
 * Show type filter of on-demand requests. value is the server's number.
 */
enum class ShowType(val value: Int) {
    NONE(0),
    MOVIE(1),
    SERIES(2);

    companion object {
        /**
         * Unlisted numbers give null; NONE (0) is a real filter value.
         */
        fun getByInt(value: Int?): ShowType? = values().firstOrNull { it.value == value }
    }
}
