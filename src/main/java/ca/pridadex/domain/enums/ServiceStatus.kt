package ca.pridadex.domain.enums

/**
 * State of a subscription service of the client. value is the server's number.
 */
enum class ServiceStatus(val value: Int) {
    INACTIVE(0),
    ACTIVE(1),
    TRIAL(2);

    companion object {
        /**
         * Unlisted numbers give null, which is distinct from INACTIVE (0).
         */
        fun getByInt(value: Int?): ServiceStatus? = values().firstOrNull { it.value == value }
    }
}
