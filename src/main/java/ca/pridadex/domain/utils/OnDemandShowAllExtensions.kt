package ca.pridadex.domain.utils

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.VodType

private const val ROW_SIZE = 20

/**
 * Search rows: keeps 20 items and adds a show-all item of content type dmdType whose showType is
 * the qualifier; hits, when known, is the total to show.
 */
fun List<OnDemandItem>.subListIfPossibleAndAddShowAll(
    dmdType: Int,
    hits: Int?,
    qualifier: String,
): List<OnDemandItem> {
    // hits wins over the first item's totalItems. An empty list with null hits gives 0 and is
    // returned unchanged.
    val totalItems = hits ?: firstOrNull()?.totalItems ?: 0
    if (totalItems <= ROW_SIZE) return this
    // With hits 57 the row holds 20 items plus one show-all item with id -1, 21 entries in all.
    return take(ROW_SIZE) + OnDemandItem(
        id = -1,
        showType = qualifier,
        vodType = VodType.SVOD,
        contentType = ContentType.getByInt(dmdType) ?: ContentType.SVOD,
        totalItems = totalItems,
    )
}
