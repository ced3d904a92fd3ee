package ca.pridadex.domain.enums

/**
 * Whether the server lets this client play an item. value is the server's number.
 */
enum class AvailabilityStatus(val value: Int) {
    AVAILABLE(1),
    NOT_ENTITLED(2),
    UNAVAILABLE(3);

    companion object {
        /**
         * Numbering starts at 1, so 0 or any other unlisted number gives null.
         */
        fun getByInt(value: Int?): AvailabilityStatus? = values().firstOrNull { it.value == value }
    }
}
