package ca.pridadex.cast.model

import ca.pridadex.domain.enums.TrickModeRestriction

/** What the mini controller shows of the item being cast, read back from the receiver's metadata. */
data class CastMiniControllerInfoUIModel(
    val title: String,
    val subtitle: String,
    val channelLogo: String?,
    val trickModeRestriction: TrickModeRestriction?,
)
