package ca.pridadex.viewmodels.player.flow

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.ui_models.LiveStateUIModel
import ca.pridadex.domain.ui_models.MediaStreamDto
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.usecases.params.FavoriteStateParams
import ca.pridadex.domain.usecases.params.ProvideMediaStreamUseCaseParams
import ca.pridadex.domain.usecases.player.ProvideMediaStreamUseCase
import ca.pridadex.domain.utils.getOrNull
import java.time.Duration

/**
 * An on-demand item in the player: it starts at its resume position and seeks with the previews.
 */
class OnDemandPlayerFlow(
    var playerDto: PlayerDto.OnDemandPlayerDto,
    playerFragmentClassName: String,
) : PlayerFlow(playerFragmentClassName) {

    override suspend fun init() {}

    override suspend fun getPlayerInfo() = PlayerInfoUIModel(
        title = playerDto.title,
        subTitle = playerDto.subTitle,
        startTime = null,
        endTime = null,
        channelInfoUIModel = null,
        resumePositionInMs = playerDto.resumePositionInMs,
    )

    override suspend fun getMediaStreamInternal(): MediaStream? =
        useCaseProvider<ProvideMediaStreamUseCase>()
            .getOrNull(ProvideMediaStreamUseCaseParams(playerDto.id, playerDto.contentType))

    override suspend fun getPlayerInitModel() = PlayerInitModelUI(
        contentType = playerDto.contentType,
        liveStateUIModel = LiveStateUIModel(isLive = false, isMtvChannel = false)
    )

    override suspend fun updateProgressInternal(progressInSeconds: Long, streamDurationSeconds: Long) {
        playerDto.resumePositionInMs = Duration.ofSeconds(progressInSeconds).toMillis()
    }

    override fun progressItem(): Pair<Int, ContentType> = playerDto.id to playerDto.contentType

    override fun getDurationInSecondsOrNull(): Long? = playerDto.length?.toLong()

    override suspend fun isBookmark(): Boolean = playerDto.bookmarked

    override suspend fun addBookmark(): Boolean =
        changeMyTv(FavoriteStateParams(playerDto.contentType, playerDto.id), add = true).also { playerDto.bookmarked = it }

    override suspend fun removeBookmark(): Boolean =
        changeMyTv(FavoriteStateParams(playerDto.contentType, playerDto.id), add = false).also { playerDto.bookmarked = !it }

    override suspend fun ipChanged() {
        getMediaStream()?.let { streamUpdateListener?.invoke(MediaStreamDto(it, playerDto.resumePositionInMs)) }
    }
}
