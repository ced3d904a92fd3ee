package ca.pridadex.domain.enums

/**
 * Language the app shows. value is the server's number.
 */
enum class LanguageMode(val value: Int) {
    SYSTEM(0),
    ENGLISH(1),
    FRENCH(2);

    companion object {
        /**
         * Unlisted numbers give null; SYSTEM (0) is a real choice, not the fallback.
         */
        fun getByInt(value: Int?): LanguageMode? = values().firstOrNull { it.value == value }
    }
}
