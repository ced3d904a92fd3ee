package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ShowType

/**
 * Filter a content page was requested with.
 */
data class ContentFilter(
    val contentType: ContentType? = null,
    val contentGenre: ContentGenre? = null,
    val availableOnly: Boolean? = null,
    val keyWord: String? = null,
    val orderBy: String? = null,
    val visibleOnly: Boolean? = null,
    val groupSeasons: Boolean? = null,
    val isContainerSearch: Boolean? = null,
    val showType: ShowType? = null,
)
