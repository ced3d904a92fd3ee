package ca.pridadex.domain.enums

/**
 * Role of an image. value is the server's number.
 */
enum class MediaImageType(val value: Int) {
    POSTER(1),
    BACKGROUND(2),
    EPISODE(3),
    TRENDING(4),
    GENRE(5),
    GENRE_MONOCHROME(6),
    CHANNEL_LOGO(7),
    CHANNEL_WHITE(8),
    PERSON(9);

    companion object {
        /**
         * Numbering starts at 1, so 0 gives null like any other unlisted number.
         */
        fun getByInt(value: Int?): MediaImageType? = values().firstOrNull { it.value == value }
    }
}
