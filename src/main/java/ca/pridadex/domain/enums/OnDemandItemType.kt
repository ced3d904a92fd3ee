package ca.pridadex.domain.enums

/**
 * Shape of an on-demand or program item. value is the server's number.
 */
enum class OnDemandItemType(val value: Int) {
    MOVIE(0),
    EPISODE(1),
    SERIES(2),
    SEASON(3);

    companion object {
        /**
         * MOVIE is 0, so 0 is a real value; unlisted numbers give null.
         */
        fun getByInt(value: Int?): OnDemandItemType? = values().firstOrNull { it.value == value }
    }
}
