/*
 * Names a related-channel type, an id and an availableOnly flag, all of them optional.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class RelatedChannelsRequest (

    @Json(name = "type")
    val type: RelatedChannelType? = null,

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "availableOnly")
    val availableOnly: kotlin.Boolean? = null
)
