package ca.pridadex.domain.enums

/**
 * Relation used to look up channels of a program. value is the server's number.
 */
enum class RelatedChannelType(val value: Int) {
    SHOW_TIMES(0);

    companion object {
        /**
         * Only 0 maps to SHOW_TIMES; every other number gives null.
         */
        fun getByInt(value: Int?): RelatedChannelType? = values().firstOrNull { it.value == value }
    }
}
