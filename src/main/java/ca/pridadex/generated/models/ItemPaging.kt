/*
 * Paging numbers for a paged reply. All are nullable, so a missing total reads as null, not zero.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ItemPaging (

    @Json(name = "itemsOnPage")
    val itemsOnPage: kotlin.Int? = null,

    @Json(name = "pageNumber")
    val pageNumber: kotlin.Int? = null,

    @Json(name = "totalItems")
    val totalItems: kotlin.Int? = null,

    @Json(name = "totalPages")
    val totalPages: kotlin.Int? = null
)
