package ca.pridadex.domain.ui_models

/**
 * Channel shown beside the player's title.
 */
data class PlayerChannelInfoUIModel(
    val callSign: String?,
    val number: Int?,
    val logoUrl: String?,
)
