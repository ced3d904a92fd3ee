package ca.pridadex.domain.usecases.params

import ca.pridadex.domain.enums.ContentType

/**
 * Item whose favourite state changes.
 */
data class FavoriteStateParams(
    val contentType: ContentType,
    val id: Int,
)
