/*
 * Filter for content queries. It holds a whole ContentGenre object, not just a genre id, plus a
 * keyword, a free-text orderBy and several Boolean switches. Every field is nullable, so an empty
 * filter is one with nothing set.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ContentFilter (

    @Json(name = "contentType")
    val contentType: ContentType? = null,

    @Json(name = "contentGenre")
    val contentGenre: ContentGenre? = null,

    @Json(name = "availableOnly")
    val availableOnly: kotlin.Boolean? = null,

    @Json(name = "keyWord")
    val keyWord: kotlin.String? = null,

    @Json(name = "orderBy")
    val orderBy: kotlin.String? = null,

    @Json(name = "visibleOnly")
    val visibleOnly: kotlin.Boolean? = null,

    @Json(name = "groupSeasons")
    val groupSeasons: kotlin.Boolean? = null,

    @Json(name = "isContainerSearch")
    val isContainerSearch: kotlin.Boolean? = null,

    @Json(name = "showType")
    val showType: ShowTypes? = null
)
