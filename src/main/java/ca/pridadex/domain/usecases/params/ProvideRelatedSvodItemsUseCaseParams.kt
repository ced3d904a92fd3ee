package ca.pridadex.domain.usecases.params

import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.enums.VodType

/**
 * Page of the items related to an item.
 */
data class ProvideRelatedSvodItemsUseCaseParams(
    val itemId: Int,
    val pageSize: Int,
    val pageNumber: Int,
    val vodType: VodType?,
    val showType: ShowType?,
)
