package ca.pridadex.domain.ui_models

import ca.pridadex.domain.enums.TrickModeRestriction

/**
 * A change of the playing item inside the same player.
 */
data class PlayerUpdateUIDto(
    val playerInitModel: PlayerInitModelUI,
    val trickModeRestriction: TrickModeRestriction?,
    val resumePositionInMs: Long,
)
