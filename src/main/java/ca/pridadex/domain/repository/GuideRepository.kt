package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.ProgramGuideItem
import java.time.ZonedDateTime

/**
 * Both calls suspend; getPrograms takes many channels at once, getShowTimes a single one.
 */
interface GuideRepository {
    // The program airing at this time on each channel
    suspend fun getPrograms(channelIds: List<Int>, time: ZonedDateTime): List<ProgramGuideItem>
    // The other airings of the program aired under this schedule id
    suspend fun getShowTimes(scheduleId: Int, channelId: Int): List<ProgramGuideItem>
}
