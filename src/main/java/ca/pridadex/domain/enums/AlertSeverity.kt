package ca.pridadex.domain.enums

/**
 * Severity of a user alert. value is the server's number.
 */
enum class AlertSeverity(val value: Int) {
    MINOR(0),
    MODERATE(1),
    SEVERE(2),
    EXTREME(3);

    companion object {
        /**
         * Null or an unlisted number gives null, not MINOR.
         */
        fun getByInt(value: Int?): AlertSeverity? = values().firstOrNull { it.value == value }
    }
}
