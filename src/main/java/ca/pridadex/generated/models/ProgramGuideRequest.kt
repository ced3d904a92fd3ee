/*
 * Asks for a program guide within a session; only sessionId is required, and category, filter and
 * paging may be left null.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ProgramGuideRequest (

    @Json(name = "sessionId")
    val sessionId: kotlin.String,

    @Json(name = "category")
    val category: kotlin.String? = null,

    @Json(name = "filter")
    val filter: ContentFilter? = null,

    @Json(name = "paging")
    val paging: ItemPaging? = null
)
