package ca.pridadex.domain.ui_models

import java.time.ZonedDateTime

/**
 * Texts and timeline of what the player plays. reviewsTimeInSecond is the time already played from
 * earlier programs of the same stream.
 */
data class PlayerInfoUIModel(
    val title: String,
    val subTitle: String?,
    val startTime: ZonedDateTime?,
    val endTime: ZonedDateTime?,
    val channelInfoUIModel: PlayerChannelInfoUIModel?,
    var resumePositionInMs: Long = 0L,
    var reviewsTimeInSecond: Long = 0L,
)
