package ca.pridadex.domain.ui_models

import ca.pridadex.domain.dto.MediaStream

/**
 * A stream to play, with the position to start at when it is not the player's own.
 */
data class MediaStreamDto(
    val mediaStream: MediaStream,
    val resumePositionInMs: Long? = null,
)
