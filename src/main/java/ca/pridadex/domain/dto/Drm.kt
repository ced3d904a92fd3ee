package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.DrmType

/**
 * DRM data of a stream.
 */
data class Drm(
    val token: String? = null,
    val type: DrmType? = null,
    val contentId: String? = null,
)
