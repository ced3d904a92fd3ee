package ca.pridadex.domain.usecases.params

import ca.pridadex.domain.enums.ContentType

/**
 * Item whose watched ranges are wanted.
 */
data class WatchedRangeRequestParams(
    val id: Int,
    val contentType: ContentType,
)
