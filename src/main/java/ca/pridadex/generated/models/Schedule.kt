/*
 * Describes a schedule entry by an optional id, start time, channel id and archived flag;
 * ProgramGuideItem.recentAirTime uses it.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class Schedule (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "startTime")
    val startTime: java.time.OffsetDateTime? = null,

    @Json(name = "channelID")
    val channelID: kotlin.Int? = null,

    @Json(name = "archived")
    val archived: kotlin.Boolean? = null
)
