/*
 * Downloads the entire guide through loadGuide on every call and filters it in memory. getPrograms
 * picks what airs on the given channels at one moment, and getShowTimes finds the other airings of
 * the program behind a schedule entry.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.dto.toProgramGuideItems
import ca.pridadex.domain.repository.GuideRepository
import java.time.ZonedDateTime

/** Answers from the whole guide, read page by page. */
class GuideRepositoryImpl(private val apiManager: ApiManager) : GuideRepository {

    /**
     * Channels with nothing on air are dropped, and only the first matching item per channel is
     * kept.
     */
    override suspend fun getPrograms(channelIds: List<Int>, time: ZonedDateTime): List<ProgramGuideItem> {
        // An item airs at time when start <= time < start + length. Example: start 20:00 with
        // length 30 includes 20:00 and excludes 20:30. Items without an air time are skipped, and
        // a null length makes the window empty.
        val onAir = loadGuide().filter { item ->
            val start = item.recentAirTime?.startTime ?: return@filter false
            val end = start.plusMinutes((item.length ?: 0).toLong())
            item.recentAirTime.channelID in channelIds && !start.isAfter(time) && end.isAfter(time)
        }
        // in the order of the channels asked for
        return channelIds.mapNotNull { id -> onAir.firstOrNull { it.recentAirTime?.channelID == id } }
    }

    override suspend fun getShowTimes(scheduleId: Int, channelId: Int): List<ProgramGuideItem> {
        val guide = loadGuide()
        // Both the schedule id and the channel must match; when nothing does, the result is empty.
        val programId = guide.firstOrNull { it.recentAirTime?.id == scheduleId && it.recentAirTime.channelID == channelId }
            ?.programId ?: return emptyList()
        // The airing asked about is excluded. Items without an air time still pass the filter, and
        // sortedBy puts them first.
        return guide.filter { it.programId == programId && it.recentAirTime?.id != scheduleId }
            .sortedBy { it.recentAirTime?.startTime }
    }

    private suspend fun loadGuide(): List<ProgramGuideItem> {
        val items = mutableListOf<ProgramGuideItem>()
        var page = 1
        do {
            // Pages start at 1, and a page shorter than PAGE_SIZE ends the loop. Example: 250
            // items take three requests (100, 100, 50), while exactly 200 items still need a
            // fourth request that comes back empty.
            val chunk = apiManager.guideApi().getGuide(page++, PAGE_SIZE).toProgramGuideItems()
            items += chunk
        } while (chunk.size == PAGE_SIZE)
        return items
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}
