package ca.pridadex.domain.usecases.params

import java.time.ZonedDateTime

/**
 * Channel and the end of the current program.
 */
data class ProvideVCloudNextProgramParams(
    val channelId: Int,
    val endTime: ZonedDateTime,
)
