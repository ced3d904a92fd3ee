/*
 * Wraps the channels and relatedchannels replies. items is null when the key is missing.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class Channels (

    @Json(name = "items")
    val items: kotlin.collections.List<Channel>? = null
)
