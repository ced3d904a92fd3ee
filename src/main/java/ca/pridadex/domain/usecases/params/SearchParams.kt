package ca.pridadex.domain.usecases.params

/**
 * Keyword and page of a search.
 */
data class SearchParams(
    val keyWord: String,
    val page: Int,
)
