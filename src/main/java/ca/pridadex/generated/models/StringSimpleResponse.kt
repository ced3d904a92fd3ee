/*
 * Holds a reply that wraps one optional string under result.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class StringSimpleResponse (

    @Json(name = "result")
    val result: kotlin.String? = null
)
