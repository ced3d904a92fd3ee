/*
 * Holds one content item whose kind is given by contentType, with nearly every other field
 * optional so one shape can carry whichever fields a kind has; derived members read recentAirTime
 * and length to report start, end and whether the item is airing now.
 */
package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.AccessOptions
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.AvailabilityStatus
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandItemType
import ca.pridadex.domain.enums.VodType
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Only contentType and id are required; every other field defaults to null, so callers must treat
 * each as possibly absent.
 */
data class MixedContentItem(
    val contentType: ContentType,
    val id: Int,
    val recentAirTime: Schedule? = null,

    val isRestartAvailable: Boolean? = null,
    val programId: Int? = null,
    val providerProgramId: String? = null,
    val episodesCount: Int? = null,
    val startOffset: Int? = null,
    val length: Int? = null,
    val purchasedTillUTC: ZonedDateTime? = null,

    val seriesName: String? = null,
    val seasonNumber: Int? = null,
    val showType: String? = null,
    val vodType: VodType? = null,
    val topGenreId: Int? = null,
    val seriesDescription: String? = null,
    val seasonDescription: String? = null,

    val shortName: String? = null,
    val shortDescription: String? = null,

    val accessOptions: AccessOptions? = null,
    val trailerVideoId: String? = null,

    val name: String? = null,
    val contentGenres: List<Int>? = null,
    val episodeNum: Int? = null,
    val containerID: Int? = null,
    val isContainer: Boolean? = null,
    val availabilityStatus: AvailabilityStatus? = null,
    val advisory: Advisory? = null,
    val imageCount: Int? = null,
    val description: String? = null,
    val bookmarked: Boolean? = null,
    val itemDate: ZonedDateTime? = null,
    val imageIds: List<Int>? = null,
    val images: List<MediaImage>? = null,

    val type: OnDemandItemType? = null,
) {
    /**
     * Null whenever recentAirTime is null or carries no start time.
     */
    val startTime: ZonedDateTime?
        get() = recentAirTime?.startTime

    // Start time plus the length in minutes, when both are known
    val endTime: ZonedDateTime?
        get() = if (recentAirTime?.startTime != null && length != null) recentAirTime.startTime.plusMinutes(length.toLong()) else null

    // True while the current UTC time lies between the start and the end of the air time
    fun isLive(): Boolean {
        // Both comparisons are strict, and the !! operators throw if recentAirTime, its startTime
        // or length is null; for example, with a start of 10:00 UTC and a length of 30, this is
        // true at 10:15 but false at exactly 10:00 or 10:30.
        return recentAirTime!!.startTime!!.withZoneSameInstant(ZoneOffset.UTC)
            .isBefore(ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC)) && recentAirTime!!.startTime!!
            .withZoneSameInstant(ZoneOffset.UTC).plusMinutes(length!!.toLong()).isAfter(ZonedDateTime.now()
                .withZoneSameInstant(ZoneOffset.UTC))
    }

    /**
     * Only the DVR and LIVE_TV content types count as programs; every other type gives false.
     */
    val isProgram: Boolean
        get() = contentType == ContentType.DVR || contentType == ContentType.LIVE_TV

}
