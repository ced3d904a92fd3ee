/*
 * An immutable value holder that Moshi fills from one JSON object, with each @Json annotation
 * binding a property to one exact, case-sensitive key. The keys mix spellings, such as
 * "ProgramType", "SeriesName" and "DeepLinks" beside "contentType" and "episodeNum". A JSON key
 * whose letter case differs from the annotation is therefore not bound to its property. Apart from
 * contentType and id, every property is nullable and defaults to null, so a missing key and a JSON
 * null both leave null. As a data class it gets equals, hashCode, toString and copy built from all
 * of these constructor properties.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

/**
 * contentType and id are the only parameters without a default, so any direct constructor call or
 * copy source must already supply both. The five OffsetDateTime properties (purchasedTillUTC,
 * licensingWindowStart, licensingWindowEnd, releaseDate and itemDate) can only be decoded if an
 * adapter for that type is registered on the Moshi instance, because Moshi has no built-in
 * java.time adapter. Lists such as schedules, showing, children, suggestedItems and imageIds hold
 * bare integers rather than nested objects. qualifiers is a Set, so repeated TvQualifier values
 * collapse to one entry. Each nullable Boolean has three states, and null stays distinct from an
 * explicit false.
 */
data class MixedContentItem (

    @Json(name = "contentType")
    val contentType: ContentType,

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "schedules")
    val schedules: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "showing")
    val showing: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "recentAirTime")
    val recentAirTime: Schedule? = null,

    @Json(name = "isRestartAvailable")
    val isRestartAvailable: kotlin.Boolean? = null,

    @Json(name = "isLookbackAvailable")
    val isLookbackAvailable: kotlin.Boolean? = null,

    @Json(name = "ProgramType")
    val programType: ProgramType? = null,

    @Json(name = "ProgramId")
    val programId: kotlin.Int? = null,

    @Json(name = "Qualifiers")
    val qualifiers: kotlin.collections.Set<TvQualifier>? = null,

    @Json(name = "providerProgramId")
    val providerProgramId: kotlin.String? = null,

    @Json(name = "ContainerProviderProgramId")
    val containerProviderProgramId: kotlin.String? = null,

    @Json(name = "SeriesImages")
    val seriesImages: kotlin.collections.List<MediaImage>? = null,

    @Json(name = "IsRestricted")
    val isRestricted: kotlin.Boolean? = null,

    @Json(name = "episodesCount")
    val episodesCount: kotlin.Int? = null,

    @Json(name = "startOffset")
    val startOffset: kotlin.Int? = null,

    @Json(name = "length")
    val length: kotlin.Int? = null,

    @Json(name = "featured")
    val featured: kotlin.Boolean? = null,

    @Json(name = "daysAvailable")
    val daysAvailable: kotlin.Int? = null,

    @Json(name = "elementType")
    val elementType: kotlin.String? = null,

    @Json(name = "purchased")
    val purchased: kotlin.Boolean? = null,

    @Json(name = "price")
    val price: kotlin.Double? = null,

    @Json(name = "purchasedTillUTC")
    val purchasedTillUTC: java.time.OffsetDateTime? = null,

    @Json(name = "SeriesName")
    val seriesName: kotlin.String? = null,

    @Json(name = "SeasonNumber")
    val seasonNumber: kotlin.Int? = null,

    @Json(name = "ShowType")
    val showType: kotlin.String? = null,

    @Json(name = "vodType")
    val vodType: VodType? = null,

    @Json(name = "Watched")
    val watched: kotlin.Boolean? = null,

    @Json(name = "topGenreId")
    val topGenreId: kotlin.Int? = null,

    @Json(name = "licensingWindowStart")
    val licensingWindowStart: java.time.OffsetDateTime? = null,

    @Json(name = "licensingWindowEnd")
    val licensingWindowEnd: java.time.OffsetDateTime? = null,

    @Json(name = "seriesDescription")
    val seriesDescription: kotlin.String? = null,

    @Json(name = "seasonDescription")
    val seasonDescription: kotlin.String? = null,

    @Json(name = "shortName")
    val shortName: kotlin.String? = null,

    @Json(name = "shortDescription")
    val shortDescription: kotlin.String? = null,

    @Json(name = "DeepLinks")
    val deepLinks: kotlin.collections.List<DeepLinkVod>? = null,

    @Json(name = "ReleaseDate")
    val releaseDate: java.time.OffsetDateTime? = null,

    @Json(name = "InternalGenreIds")
    val internalGenreIds: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "AccessOptions")
    val accessOptions: AccessOptions? = null,

    @Json(name = "TrailerVideoId")
    val trailerVideoId: kotlin.String? = null,

    @Json(name = "Slug")
    val slug: kotlin.String? = null,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "availableFormats")
    val availableFormats: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "contentGenres")
    val contentGenres: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "episodeNum")
    val episodeNum: kotlin.Int? = null,

    @Json(name = "containerID")
    val containerID: kotlin.Int? = null,

    /* Indicates whether the content is a container */
    @Json(name = "isContainer")
    val isContainer: kotlin.Boolean? = null,

    @Json(name = "suggestedItems")
    val suggestedItems: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "status")
    val status: Status? = null,

    @Json(name = "advisory")
    val advisory: Advisory? = null,

    /* Provides a reference as to how many images are available. */
    @Json(name = "imageCount")
    val imageCount: kotlin.Int? = null,

    @Json(name = "children")
    val children: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "description")
    val description: kotlin.String? = null,

    @Json(name = "bookmarked")
    val bookmarked: kotlin.Boolean? = null,

    @Json(name = "rating")
    val rating: kotlin.Double? = null,

    @Json(name = "item_date")
    val itemDate: java.time.OffsetDateTime? = null,

    @Json(name = "ImageIds")
    val imageIds: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "Images")
    val images: kotlin.collections.List<MediaImage>? = null,

    @Json(name = "misc")
    val misc: kotlin.collections.List<KeyValue>? = null,

    @Json(name = "Type")
    val type: ItemType? = null
)
