package ca.pridadex.domain.ui_models

/**
 * Subtitle and audio choices of the player.
 */
data class PlayerSettingsUI(
    val isSubtitlesEnabled: Boolean,
    val audioLocale: String?,
    val subtitleLocale: String?,
)
