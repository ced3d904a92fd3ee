package ca.pridadex.domain.enums

/**
 * Kind of content an id refers to. value is the server's number.
 */
enum class ContentType(val value: Int) {
    LIVE_TV(0),
    DVR(1),
    VOD(2),
    SVOD(3),
    CRAVE_TV(4);

    companion object {
        /**
         * Numbers 0 to 4 map in order; anything else gives null.
         */
        fun getByInt(value: Int?): ContentType? = values().firstOrNull { it.value == value }
    }
}
