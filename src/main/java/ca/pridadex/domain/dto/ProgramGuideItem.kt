/*
 * Holds one guide program and its latest airing as the server returns it; unlike OnDemandItem, it
 * is not Serializable. toProgramGuideItems writes the same count into every item of a page.
 */
package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.AccessOptions
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.AvailabilityStatus
import ca.pridadex.domain.enums.OnDemandItemType
import java.time.ZonedDateTime

/**
 * One program of the guide with its airing (recentAirTime). totalItems is the size of the whole
 * list the page came from, set by toProgramGuideItems.
 */
data class ProgramGuideItem(
    val recentAirTime: Schedule? = null,
    val isRestartAvailable: Boolean? = null,
    val isLookbackAvailable: Boolean? = null,
    val programId: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val length: Int? = null,
    val advisory: Advisory? = null,
    val episodeNum: Int? = null,
    val containerID: Int? = null,
    val isContainer: Boolean? = null,
    val seriesName: String? = null,
    val seasonNumber: Int? = null,
    val showType: String? = null,
    val seasonDescription: String? = null,
    val seriesDescription: String? = null,
    val shortDescription: String? = null,
    val shortName: String? = null,
    val bookmarked: Boolean? = null,
    val itemDate: ZonedDateTime? = null,
    val images: List<MediaImage>? = null,
    val type: OnDemandItemType? = null,
    val accessOptions: AccessOptions? = null,
    val status: AvailabilityStatus? = null,
) {
    /**
     * Being declared in the body keeps this out of equals, hashCode and copy, so copy() resets it
     * to null. For example, a page of 20 items with paging.totalItems of 85 gives 85 on each item,
     * and without paging it gives 20.
     */
    var totalItems: Int? = null
}
