package ca.pridadex.domain.enums

/**
 * How a stream was requested. value is the server's number.
 */
enum class MediaRequestType(val value: Int) {
    LIVE(0),
    RESTART(1),
    DVR(2),
    VOD(3);

    companion object {
        /**
         * Numbers 0 to 3 map in order; null or any other number gives null.
         */
        fun getByInt(value: Int?): MediaRequestType? = values().firstOrNull { it.value == value }
    }
}
