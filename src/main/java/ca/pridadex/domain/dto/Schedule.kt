package ca.pridadex.domain.dto

import java.time.ZonedDateTime

/**
 * One airing of a program.
 */
data class Schedule(
    val id: Int? = null,
    val startTime: ZonedDateTime? = null,
    val channelID: Int? = null,
    val archived: Boolean? = null,
)
