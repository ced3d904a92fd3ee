package ca.pridadex.domain.enums

/**
 * Outcome of a registration or sign-in request. value is the server's number.
 */
enum class RegistrationStatus(val value: Int) {
    SUCCESS(0),
    ERROR_USER_EXIST(1),
    ERROR_ATTACH_DEVICE_USER(2),
    USER_NOT_FOUND(3),
    UNSUPPORTED_COUNTRY(4),
    ERROR_UNKNOW(-100);

    companion object {
        /**
         * An unlisted number gives null rather than ERROR_UNKNOW; only -100 maps there.
         */
        fun getByInt(value: Int?): RegistrationStatus? = values().firstOrNull { it.value == value }
    }
}
