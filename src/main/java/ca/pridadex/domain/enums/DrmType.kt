package ca.pridadex.domain.enums

/**
 * DRM system of a stream. value is the server's number.
 */
enum class DrmType(val value: Int) {
    NONE(0),
    WIDEVINE(1),
    PLAYREADY(2);

    companion object {
        /**
         * An unlisted number gives null; NONE (0) is a listed value, not the fallback.
         */
        fun getByInt(value: Int?): DrmType? = values().firstOrNull { it.value == value }
    }
}
