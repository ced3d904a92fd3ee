package ca.pridadex.domain.enums

/**
 * Item properties that can be requested from the server. value is the server's number.
 */
enum class ProgramProperties(val value: Int) {
    FAVORITE(0),
    WATCHED_POSITION(1),
    VCLOUD(2);

    companion object {
        /**
         * Numbers 0 to 2 map in order; anything else gives null.
         */
        fun getByInt(value: Int?): ProgramProperties? = values().firstOrNull { it.value == value }
    }
}
