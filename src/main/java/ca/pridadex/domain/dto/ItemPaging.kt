package ca.pridadex.domain.dto

/**
 * Paging counters of a page.
 */
data class ItemPaging(
    val itemsOnPage: Int? = null,
    val pageNumber: Int? = null,
    val totalItems: Int? = null,
    val totalPages: Int? = null,
)
