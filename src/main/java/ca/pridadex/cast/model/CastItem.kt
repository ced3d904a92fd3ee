package ca.pridadex.cast.model

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.ui_models.PlayerChannelInfoUIModel

/**
 * What the player plays: CastMetaData.mapToMetadata's arguments, sent to the cast device when one is chosen (from
 * the stream's address and the item's resume position).
 */
data class CastItem(
    val playerDto: PlayerDto,
    val mediaStream: MediaStream?,
    val sessionId: String?,
    val isSubtitlesEnabled: Boolean = false,
    val isRestarted: Boolean = false,
    val channelInfo: PlayerChannelInfoUIModel? = null,
)
