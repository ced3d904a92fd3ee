/*
 * Wraps a ProgramItemUIModel as a carousel card: every PlayerCarouselModel member is read from the
 * wrapped program, and isSelected is the only value the card holds itself.
 */
package ca.pridadex.domain.ui_models

/**
 * A program in the player's carousel; isSelected marks the one playing.
 */
data class PlayerCarouselProgramUiModel(
    override val programItemUIModel: ProgramItemUIModel,
    val isSelected: Boolean,
) : PlayerCarouselModel {
    /**
     * Getters rather than stored values, so each read reflects the wrapped program's current
     * state.
     */
    override val isContainer: Boolean
        get() = programItemUIModel.isContainer
    override val isLive: Boolean
        get() = programItemUIModel.isLive
    override val isTierSuccess: Boolean
        get() = programItemUIModel.isTierSuccess

    override fun shortTitle(): String = programItemUIModel.shortTitle
    override fun contentImageLink(): String? = programItemUIModel.contentImageLink
    override fun channelLogoLink(): String? = programItemUIModel.channelLogoLink
}
