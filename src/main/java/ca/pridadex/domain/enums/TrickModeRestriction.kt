package ca.pridadex.domain.enums

/**
 * Disabled player actions, as bit flags: 1 fast forward, 2 rewind, 4 pause. value is the server's number.
 */
enum class TrickModeRestriction(val value: Int) {
    NONE(0),
    FAST_FORWARD(1),
    REWIND(2),
    FAST_FORWARD_AND_REWIND(3),
    PAUSE(4),
    FAST_FORWARD_AND_PAUSE(5),
    REWIND_AND_PAUSE(6),
    FAST_FORWARD_AND_REWIND_AND_PAUSE(7);

    companion object {
        /**
         * Matches whole values: each sum 0 to 7 has its own entry, e.g. 3 = 1 + 2; 8 or more gives
         * null.
         */
        fun getByInt(value: Int?): TrickModeRestriction? = values().firstOrNull { it.value == value }
    }
}
