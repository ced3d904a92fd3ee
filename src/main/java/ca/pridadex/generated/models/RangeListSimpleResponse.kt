/*
 * Holds a reply that wraps an optional list of Range spans under result.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class RangeListSimpleResponse (

    @Json(name = "result")
    val result: kotlin.collections.List<Range>? = null
)
