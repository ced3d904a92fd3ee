package ca.pridadex.domain.ui_models

import ca.pridadex.domain.enums.ContentType

/**
 * What the player view needs before the first stream.
 */
data class PlayerInitModelUI(
    val contentType: ContentType,
    val liveStateUIModel: LiveStateUIModel?,
) {
    // Readers name the live state this way
    val liveState: LiveStateUIModel? = liveStateUIModel
}
