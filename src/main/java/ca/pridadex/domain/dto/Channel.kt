package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.TrickModeRestriction

/**
 * A live channel.
 */
data class Channel(
    val id: Int,
    val orderNum: Int? = null,
    val callSign: String? = null,
    val accessNum: Int? = null,
    val isVcloud: Boolean? = null,
    val isRestartAvailable: Boolean? = null,
    val images: List<MediaImage>? = null,
    val name: String? = null,
    val advisory: Advisory? = null,
    val description: String? = null,
    val contentGenres: List<Int>? = null,
    val trickModeRestriction: TrickModeRestriction? = null,
    val dvrWindow: Int? = null,
    val isDescriptiveAudio: Boolean? = null,
    val readyForDvr: Boolean? = null,
    val bookmarked: Boolean? = null,
)
