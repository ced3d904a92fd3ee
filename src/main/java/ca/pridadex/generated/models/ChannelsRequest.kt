/*
 * Body of the channels call. Only sessionId is required; availableOnly and genreId may stay null.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ChannelsRequest (

    @Json(name = "sessionId")
    val sessionId: kotlin.String,

    @Json(name = "availableOnly")
    val availableOnly: kotlin.Boolean? = null,

    @Json(name = "genreId")
    val genreId: kotlin.Int? = null
)
