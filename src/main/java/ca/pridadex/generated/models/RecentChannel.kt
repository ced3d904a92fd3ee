/*
 * Holds an optional list of channel ids under channelIds.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class RecentChannel (

    @Json(name = "channelIds")
    val channelIds: kotlin.collections.List<kotlin.Int>? = null
)
