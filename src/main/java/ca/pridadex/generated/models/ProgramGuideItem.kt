/*
 * Models one program-guide entry as Moshi reads it. The first 27 fields repeat OnDemandItem's,
 * minus releaseDate, and nine more carry guide-only data: the latest airing, restart and lookback
 * flags, program ids, item type, image references and a start offset. Only contentType and id are
 * required; the rest default to null when absent.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

/**
 * The two item types share no supertype, so code that handles both must read each separately, and
 * a field added to one is not seen on the other. As a data class, equals and copy span all 36
 * properties. imageCount and imageIds are separate fields that nothing here keeps in step, so a
 * count of 3 may arrive with a list of any size, or with null. recentAirTime is a nested Schedule
 * whose fields are all optional.
 */
data class ProgramGuideItem (

    @Json(name = "accessOptions")
    val accessOptions: AccessOptions? = null,

    @Json(name = "advisory")
    val advisory: Advisory? = null,

    @Json(name = "status")
    val status: Status? = null,

    @Json(name = "contentType")
    val contentType: ContentType,

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "episodesCount")
    val episodesCount: kotlin.Int? = null,

    @Json(name = "length")
    val length: kotlin.Int? = null,

    @Json(name = "purchasedTillUTC")
    val purchasedTillUTC: java.time.OffsetDateTime? = null,

    @Json(name = "seriesName")
    val seriesName: kotlin.String? = null,

    @Json(name = "seasonNumber")
    val seasonNumber: kotlin.Int? = null,

    @Json(name = "showType")
    val showType: kotlin.String? = null,

    @Json(name = "vodType")
    val vodType: VodType? = null,

    @Json(name = "topGenreId")
    val topGenreId: kotlin.Int? = null,

    @Json(name = "seriesDescription")
    val seriesDescription: kotlin.String? = null,

    @Json(name = "seasonDescription")
    val seasonDescription: kotlin.String? = null,

    @Json(name = "shortName")
    val shortName: kotlin.String? = null,

    @Json(name = "shortDescription")
    val shortDescription: kotlin.String? = null,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "episodeNum")
    val episodeNum: kotlin.Int? = null,

    @Json(name = "containerID")
    val containerID: kotlin.Int? = null,

    @Json(name = "isContainer")
    val isContainer: kotlin.Boolean? = null,

    @Json(name = "description")
    val description: kotlin.String? = null,

    @Json(name = "bookmarked")
    val bookmarked: kotlin.Boolean? = null,

    @Json(name = "itemDate")
    val itemDate: java.time.OffsetDateTime? = null,

    @Json(name = "images")
    val images: kotlin.collections.List<MediaImage>? = null,

    @Json(name = "contentGenres")
    val contentGenres: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "trailerVideoId")
    val trailerVideoId: kotlin.String? = null,

    @Json(name = "recentAirTime")
    val recentAirTime: Schedule? = null,

    @Json(name = "isRestartAvailable")
    val isRestartAvailable: kotlin.Boolean? = null,

    @Json(name = "isLookbackAvailable")
    val isLookbackAvailable: kotlin.Boolean? = null,

    @Json(name = "programId")
    val programId: kotlin.Int? = null,

    @Json(name = "type")
    val type: ItemType? = null,

    @Json(name = "imageCount")
    val imageCount: kotlin.Int? = null,

    @Json(name = "imageIds")
    val imageIds: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "providerProgramId")
    val providerProgramId: kotlin.String? = null,

    @Json(name = "startOffset")
    val startOffset: kotlin.Int? = null
)
