package ca.pridadex.domain.ui_models

/**
 * One card of the player's program carousel.
 */
interface PlayerCarouselModel {
    /** The program the card stands for (its air time is the card's time stamp). */
    val programItemUIModel: ProgramItemUIModel
    val isContainer: Boolean
    val isLive: Boolean
    val isTierSuccess: Boolean
    /**
     * These are functions, so implementations may compute them on each call.
     */
    fun shortTitle(): String
    fun contentImageLink(): String?
    fun channelLogoLink(): String?
}
