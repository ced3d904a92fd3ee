package ca.pridadex.domain.ui_models

/**
 * One card of the player's program carousel.
 */
interface PlayerCarouselModel {
    val isContainer: Boolean
    val isLive: Boolean
    val isTierSuccess: Boolean
    fun shortTitle(): String
    fun contentImageLink(): String?
    fun channelLogoLink(): String?
}
