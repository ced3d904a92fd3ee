package ca.pridadex.domain.dto

/**
 * Per-user properties of one item.
 */
data class ContentProperties(
    val id: Int,
    val isFavorite: Boolean,
    val watchedPosition: Int,
    val isVcloud: Boolean,
)
