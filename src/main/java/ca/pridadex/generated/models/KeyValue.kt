/*
 * A key, value and description triple, all nullable. The settings lists of several models here are
 * made of these.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class KeyValue (

    @Json(name = "key")
    val key: kotlin.String? = null,

    @Json(name = "value")
    val value: kotlin.String? = null,

    @Json(name = "description")
    val description: kotlin.String? = null
)
