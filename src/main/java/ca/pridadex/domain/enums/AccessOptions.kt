package ca.pridadex.domain.enums

/**
 * Who may watch an item. value is the server's number.
 */
enum class AccessOptions(val value: Int) {
    SUBSCRIPTION(1),
    FREE(2),
    PURCHASE(3);

    companion object {
        /**
         * Numbering starts at 1, so 0 and any other unlisted number give null.
         */
        fun getByInt(value: Int?): AccessOptions? = values().firstOrNull { it.value == value }
    }
}
