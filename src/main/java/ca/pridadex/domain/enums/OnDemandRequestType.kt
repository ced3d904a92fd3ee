package ca.pridadex.domain.enums

/**
 * Request that produced an on-demand page. value is the server's number.
 */
enum class OnDemandRequestType(val value: Int) {
    NONE(-1),
    GENRE(0),
    SEARCH(1),
    FAVOURITES(2),
    WATCHING(3),
    WATCHED(4),
    RECENTLY(5),
    POPULAR(6);

    companion object {
        /**
         * Null or unlisted numbers give null; NONE is returned only for -1 itself.
         */
        fun getByInt(value: Int?): OnDemandRequestType? = values().firstOrNull { it.value == value }
    }
}
