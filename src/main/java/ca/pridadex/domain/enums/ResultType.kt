package ca.pridadex.domain.enums

/**
 * Result of a River package request. value is the server's number.
 */
enum class ResultType(val value: Int) {
    SUCCESS(0),
    SESSION_ERROR(1),
    ERROR(2);

    companion object {
        /**
         * An unlisted number gives null, which is neither SUCCESS nor ERROR.
         */
        fun getByInt(value: Int?): ResultType? = values().firstOrNull { it.value == value }
    }
}
