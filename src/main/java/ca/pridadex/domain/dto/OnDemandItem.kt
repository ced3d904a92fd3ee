/*
 * Holds one on-demand item as the server returns it, plus fields the app fills in later;
 * toOnDemandItems writes the page's total into totalItems on each item. As this is a data class,
 * only constructor properties take part in equals, hashCode, toString and copy. Two items that
 * differ only in the body fields therefore compare equal, and copy() resets those fields to their
 * defaults.
 */
package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.AccessOptions
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.AvailabilityStatus
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.VodType
import java.io.Serializable
import java.time.ZonedDateTime

/**
 * An on-demand item. The vars in the body are filled after loading (images, tier, progress,
 * parental restriction). An item with id -1 is the "show all" entry of a row.
 */
data class OnDemandItem(
    val contentType: ContentType,
    val id: Int,
    val accessOptions: AccessOptions? = null,
    val advisory: Advisory? = null,
    val availabilityStatus: AvailabilityStatus? = null,
    val episodesCount: Int? = null,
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
    val name: String? = null,
    val episodeNum: Int? = null,
    val containerID: Int? = null,
    val isContainer: Boolean? = null,
    val description: String? = null,
    var bookmarked: Boolean? = null,
    val releaseDate: String? = null,
    val itemDate: ZonedDateTime? = null,
    val images: List<MediaImage>? = null,
    val contentGenres: List<Int>? = null,
    val trailerVideoId: String? = null,
    val recentAirTimeChannelID: Int? = null,
    val genreId: Int? = null,
    val genreName: String? = null,
    var totalItems: Int? = null,
    val requestType: Int? = null,
    var progress: Int? = null,
) : Serializable {
    /**
     * These image addresses stay null until set, and Java serialization still carries them because
     * they are instance fields.
     */
    var urlTrendingImage: String? = null
    var urlGenreMonochromeImage: String? = null
    var urlChannelImage: String? = null
    var urlPosterImage: String? = null
    var urlBackgroundImage: String? = null
    var urlEpisodeImage: String? = null

    /**
     * Java callers see the getter as isTierSuccess(), while the setter keeps the name
     * setTierSuccess.
     */
    @get:JvmName("isTierSuccess")
    var tierSuccess: Boolean = false
    var restricted: Boolean = false
}
