/*
 * Handles a channel watched live. Progress ticks past the program's end fetch the channel's
 * current program and swap it into `playerDto`. `contentUpdateListener` then has the view model
 * re-read the texts without reloading the stream. A restart hands a DVR copy at position 0 to
 * `onRecreateListener`. The previous and next buttons move between neighbouring channels in the
 * carousel. No position or watched range is saved.
 */
package ca.pridadex.viewmodels.player.flow

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.ui_models.LiveStateUIModel
import ca.pridadex.domain.ui_models.MediaStreamDto
import ca.pridadex.domain.ui_models.PlayerCarouselProgramUiModel
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.usecases.params.FavoriteStateParams
import ca.pridadex.domain.usecases.params.ProvideMediaStreamUseCaseParams
import ca.pridadex.domain.usecases.player.ProvideLiveTvProgram
import ca.pridadex.domain.usecases.player.ProvideMediaStreamUseCase
import ca.pridadex.domain.utils.getOrNull
import ca.pridadex.viewmodels.utils.mapToPlayerDto
import ca.pridadex.viewmodels.utils.mapToPlayerInfo
import java.time.ZonedDateTime

/**
 * A channel watched live: when its program ends the next one on air takes its place in the texts, and a
 * restart plays the program from its beginning as a recording (VCloudTvPlayerFlow, back to live at the
 * live edge).
 */
class LiveTvPlayerFlow(
    playerDto: PlayerDto.ProgramPlayerDto,
    playerFragmentClassName: String,
) : ProgramPlayerFlow(playerDto, playerFragmentClassName) {

    override suspend fun init() {
        // The view model's recreate listener marks the copy as restarted while the program's end
        // is still ahead.
        onRestartAction = {
            onRecreateListener?.invoke(playerDto.copy(contentType = ContentType.DVR, isLive = false, resumePositionInMs = 0L))
        }
    }

    override suspend fun getPlayerInfo(): PlayerInfoUIModel = playerDto.mapToPlayerInfo(getChannelInfo(), isDemoStream())

    /**
     * The stream is requested by schedule id as live TV; a failed request gives null.
     */
    override suspend fun getMediaStreamInternal(): MediaStream? =
        useCaseProvider<ProvideMediaStreamUseCase>()
            .getOrNull(ProvideMediaStreamUseCaseParams(playerDto.scheduleId, ContentType.LIVE_TV))

    /**
     * The restart control is offered only when restart is available and the stream is not a demo.
     */
    override suspend fun getPlayerInitModel() = PlayerInitModelUI(
        contentType = ContentType.LIVE_TV,
        liveStateUIModel = LiveStateUIModel(isLive = true, isMtvChannel = playerDto.isRestartAvailable && !isDemoStream())
    )

    override suspend fun updateProgressInternal(progressInSeconds: Long, streamDurationSeconds: Long) {
        // A program with no end time is never replaced.
        val end = playerDto.endTime ?: return
        // For example, with an end of 20:00, a tick at 19:59:58 returns here. A tick at 20:00:00
        // goes on, because `isBefore` is false at equal times.
        if (ZonedDateTime.now().isBefore(end)) return
        val newProgram = useCaseProvider<ProvideLiveTvProgram>().getOrNull(Pair(playerDto.channelId, playerDto.isVcloud)) ?: return
        // If the guide still reports the same airing, nothing changes and the next tick asks
        // again.
        if (newProgram.scheduleId == playerDto.scheduleId) return
        // The new program is shown only once the PIN listener runs the action.
        if (needToCheckParentControl(playerDto, newProgram)) {
            checkParentControlListener?.invoke { showProgram(newProgram.mapToPlayerDto()) }
        } else {
            showProgram(newProgram.mapToPlayerDto())
        }
    }

    /** The channels before and after this one in the carousel's order. */
    override suspend fun previousAndNext(carousel: List<PlayerCarouselProgramUiModel>): Pair<PlayAction?, PlayAction?> {
        val programs = carousel.map { it.programItemUIModel }
        val i = programs.indexOfFirst { it.channelId == playerDto.channelId }
        // With carousel channels 5, 7 and 9, playing channel 7 gives previous 5 and next 9. At
        // channel 5 there is no previous. A channel missing from the carousel gets neither button.
        return if (i < 0) null to null else playAction(programs.getOrNull(i - 1)) to playAction(programs.getOrNull(i + 1))
    }

    private fun showProgram(newPlayerDto: PlayerDto.ProgramPlayerDto) {
        // Only the DTO changes; the stream keeps playing.
        playerDto = newPlayerDto
        contentUpdateListener?.invoke()
    }

    // Watching live keeps no position
    override fun progressItem(): Pair<Int, ContentType>? = null

    override suspend fun isBookmark(): Boolean = playerDto.bookmarked

    /**
     * `bookmarked` takes the server's answer.
     */
    override suspend fun addBookmark(): Boolean =
        changeMyTv(FavoriteStateParams(playerDto.contentType, playerDto.scheduleId), add = true).also { playerDto.bookmarked = it }

    /**
     * A failed removal leaves `bookmarked` true.
     */
    override suspend fun removeBookmark(): Boolean =
        changeMyTv(FavoriteStateParams(playerDto.contentType, playerDto.scheduleId), add = false).also { playerDto.bookmarked = !it }

    override suspend fun getActualPlayerDto(): PlayerDto.ProgramPlayerDto = playerDto

    override suspend fun ipChanged() {
        // `getMediaStream` also stores the new stream in `mediaStream`. Live plays carry no resume
        // position. A null stream sends nothing.
        getMediaStream()?.let { streamUpdateListener?.invoke(MediaStreamDto(it)) }
    }
}
