package ca.pridadex.domain.enums

/**
 * Business model of an on-demand item. value is the server's number.
 */
enum class VodType(val value: Int) {
    TVOD(1),
    AVOD(2),
    SVOD(3);

    companion object {
        /**
         * Numbering starts at 1, so 0 or any other unlisted number gives null.
         */
        fun getByInt(value: Int?): VodType? = values().firstOrNull { it.value == value }
    }
}
