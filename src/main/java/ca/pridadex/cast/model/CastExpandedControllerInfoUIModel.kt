package ca.pridadex.cast.model

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.TrickModeRestriction
import ca.pridadex.domain.enums.VodType

/**
 * What the expanded controller shows of the item being cast, read back from the receiver's metadata. Times are in
 * seconds: a program's are epoch seconds, an on-demand item's run from 0 to its length.
 */
data class CastExpandedControllerInfoUIModel(
    val id: Int,
    val contentType: ContentType,
    val title: String,
    val startTime: Long?,
    val endTime: Long?,
    val channelLogo: String?,
    val imageUrl: String?,
    val vodType: VodType?,
    val seasonNum: Int?,
    val trickModeRestriction: TrickModeRestriction?,
    val restartAvailable: Boolean,
    val isVcloud: Boolean,
    val isFavorite: Boolean,
)
