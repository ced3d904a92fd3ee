/*
 * Holds a reply that wraps an optional list of strings under result.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class StringListSimpleResponse (

    @Json(name = "result")
    val result: kotlin.collections.List<kotlin.String>? = null
)
