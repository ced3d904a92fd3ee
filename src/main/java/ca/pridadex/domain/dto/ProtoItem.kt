package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandItemType

/**
 * Reference to one item by id and content type.
 */
data class ProtoItem(
    val id: Int,
    val contentType: ContentType,
    val type: OnDemandItemType? = null,
)
