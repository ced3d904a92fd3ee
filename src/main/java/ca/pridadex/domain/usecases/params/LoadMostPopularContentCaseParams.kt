package ca.pridadex.domain.usecases.params

import ca.pridadex.domain.enums.ShowType

/**
 * Page of the most popular on-demand items.
 */
data class LoadMostPopularContentCaseParams(
    val pageSize: Int,
    val pageNumber: Int,
    val showType: ShowType,
)
