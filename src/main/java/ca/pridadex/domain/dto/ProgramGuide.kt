package ca.pridadex.domain.dto

/**
 * One page of program guide items.
 */
data class ProgramGuide(
    val items: List<ProgramGuideItem>? = null,
    val filter: ContentFilter? = null,
    val paging: ItemPaging? = null,
)
