/*
 * One genre as the genres call returns it. Genres link through parentID and childrenIDs, which
 * hold ids to look up among other genres, not nested objects. All fields are nullable.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ContentGenre (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "childrenIDs")
    val childrenIDs: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "parentID")
    val parentID: kotlin.Int? = null,

    @Json(name = "orderNumber")
    val orderNumber: kotlin.Int? = null,

    @Json(name = "genreType")
    val genreType: ContentGenreType? = null,

    @Json(name = "images")
    val images: kotlin.collections.List<MediaImage>? = null
)
