package ca.pridadex.domain.usecases.params

import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.enums.ShowType

/**
 * Page of the on-demand items of a genre.
 */
data class LoadOnDemandContentByGenreUseCaseParams(
    val genre: ContentGenre,
    val pageSize: Int,
    val pageNumber: Int,
    val showType: ShowType?,
)
