/*
 * Holds the show-type choice and page size for a mixed popular-items request; both are optional.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class MixedPopularItemRequest (

    @Json(name = "showTypes")
    val showTypes: ShowTypes? = null,

    @Json(name = "pageSize")
    val pageSize: kotlin.Int? = null
)
