package ca.pridadex.domain.ui_models

/**
 * Live state of the player. The second value says whether the stream can be restarted (true for the
 * operator's own channels).
 */
data class LiveStateUIModel(
    val isLive: Boolean,
    val isMtvChannel: Boolean,
) {
    /**
     * Derived from isMtvChannel alone; isLive does not affect it, and equals ignores it as a body
     * property.
     */
    val isRestartAvailable: Boolean = isMtvChannel
}
