package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.ContentGenreType
import java.io.Serializable

/**
 * A genre or an on-demand parent channel.
 */
data class ContentGenre(
    val id: Int? = null,
    val name: String? = null,
    val childrenIDs: List<Int>? = null,
    val parentID: Int? = null,
    val genreType: ContentGenreType? = null,
    val orderNumber: Int,
    val images: List<MediaImage>? = null,
) : Serializable
