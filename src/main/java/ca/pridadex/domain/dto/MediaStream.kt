package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.MediaRequestType
import ca.pridadex.domain.enums.TrickModeRestriction

/**
 * A playable stream.
 */
data class MediaStream(
    val URL: String? = null,
    val trickModeRestriction: TrickModeRestriction? = null,
    val mediaFormatID: Int? = null,
    val drm: Drm? = null,
    val requestType: MediaRequestType? = null,
    val assetKey: String? = null,
) {
    // Readers name the address this way
    val url: String? = URL
}
