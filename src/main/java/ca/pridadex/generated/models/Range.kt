/*
 * Describes a span whose end is required and whose start may be null.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class Range (

    @Json(name = "start")
    val start: kotlin.Int? = null,

    @Json(name = "end")
    val end: kotlin.Int
)
