package ca.pridadex.domain.usecases.params

import ca.pridadex.domain.enums.ContentType

/**
 * A watched range of an item, in seconds.
 */
data class WatchedRangeParams(
    val id: Int,
    val contentType: ContentType,
    val startRange: Int,
    val endRange: Int,
)
