/*
 * Holds one page of program-guide items with the filter and paging that accompany it, each
 * optional.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ProgramGuide (

    @Json(name = "items")
    val items: kotlin.collections.List<ProgramGuideItem>? = null,

    @Json(name = "filter")
    val filter: ContentFilter? = null,

    @Json(name = "paging")
    val paging: ItemPaging? = null
)
