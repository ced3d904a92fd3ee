package ca.pridadex.domain.enums

/**
 * Kind of a genre node. value is the server's number.
 */
enum class ContentGenreType(val value: Int) {
    GENRE(0),
    CHANNEL(1);

    companion object {
        /**
         * Only 0 and 1 map; any other number or null gives null.
         */
        fun getByInt(value: Int?): ContentGenreType? = values().firstOrNull { it.value == value }
    }
}
