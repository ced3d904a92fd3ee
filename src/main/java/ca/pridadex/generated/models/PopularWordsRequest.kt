/*
 * Requests popular words within a session; sessionId is required, while keyWord and wordGroupType
 * are optional.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class PopularWordsRequest (

    @Json(name = "sessionId")
    val sessionId: kotlin.String,

    @Json(name = "keyWord")
    val keyWord: kotlin.String? = null,

    @Json(name = "wordGroupType")
    val wordGroupType: WordGroupType? = null
)
