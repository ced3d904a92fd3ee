package ca.pridadex.domain.enums

/**
 * Minutes a correct PIN keeps restricted content unlocked. value is the server's number.
 */
enum class PinUnlockTime(val value: Int) {
    NEVER(0),
    MINUTES_15(15),
    MINUTES_30(30),
    HOUR_1(60),
    HOURS_4(240);

    companion object {
        /**
         * Looks up by minutes: 60 gives HOUR_1, and an unlisted count such as 45 gives null.
         */
        fun getByInt(value: Int?): PinUnlockTime? = values().firstOrNull { it.value == value }
    }
}
