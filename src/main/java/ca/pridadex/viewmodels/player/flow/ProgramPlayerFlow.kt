package ca.pridadex.viewmodels.player.flow

import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.ui_models.PlayerCarouselProgramUiModel
import ca.pridadex.domain.ui_models.PlayerChannelInfoUIModel
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.player.ProvideLiveTvProgram
import ca.pridadex.domain.utils.getOrNull
import ca.pridadex.viewmodels.utils.mapToPlayerDto
import java.time.Duration

/**
 * A program of a channel in the player: its channel, its airing's length, the carousel of the channels'
 * programs on air, and the switches to another airing (go to live, recreate the player) that the screen
 * carries out.
 */
abstract class ProgramPlayerFlow(
    var playerDto: PlayerDto.ProgramPlayerDto,
    playerFragmentClassName: String,
) : PlayerFlow(playerFragmentClassName) {

    var programItem: ProgramItemUIModel? = null

    var goToLiveListener: ((PlayerDto.ProgramPlayerDto) -> Unit)? = null
    var onRecreateListener: ((PlayerDto.ProgramPlayerDto) -> Unit)? = null
    /** A program the client's tier does not include was chosen (the screen opens the no-subscription dialog). */
    var notInTierListener: (() -> Unit)? = null

    abstract suspend fun getActualPlayerDto(): PlayerDto.ProgramPlayerDto

    override suspend fun updateSelectedItem(
        items: List<Any>,
    ): List<Any> {
        // The playing card is found by channel name, not by id.
        return items.map { item ->
            if (item is PlayerCarouselProgramUiModel) {
                PlayerCarouselProgramUiModel(
                    item.programItemUIModel,
                    playerDto.channelName == item.programItemUIModel.channelName
                )
            } else
                item
        }
    }

    /** The carousel: the program on air on each channel, in the channels' order, the one playing marked. */
    suspend fun carousel(): List<PlayerCarouselProgramUiModel> = updateSelectedItem(
        useCaseProvider<ChannelsRepository>().getAllChannels().items.orEmpty().mapNotNull { channel ->
            useCaseProvider<ProvideLiveTvProgram>().getOrNull(channel.id to null)?.let { PlayerCarouselProgramUiModel(it, false) }
        }
    ).filterIsInstance<PlayerCarouselProgramUiModel>()

    /**
     * Plays [newProgram] in this one's place (a carousel card, previous or next), after the PIN where it is restricted;
     * one the client's tier does not include is refused, as home refuses it.
     */
    fun playProgram(newProgram: ProgramItemUIModel) {
        // The tier is checked only after any PIN was entered.
        val play = {
            if (newProgram.isTierSuccess) onRecreateListener?.invoke(newProgram.mapToPlayerDto()) else notInTierListener?.invoke()
        }
        // A restricted program with no PIN listener set does not play.
        if (needToCheckParentControl(playerDto, newProgram)) checkParentControlListener?.invoke { play() } else play()
    }

    protected fun playAction(program: ProgramItemUIModel?): PlayAction? = program?.let { { playProgram(it) } }

    /**
     * Progress is keyed by scheduleId, so a restarted airing and its recording share one position.
     */
    override fun progressItem(): Pair<Int, ContentType>? = playerDto.scheduleId to playerDto.contentType

    override fun getDurationInSecondsOrNull(): Long? {
        val start = playerDto.startTime ?: return null
        val end = playerDto.endTime ?: return null
        // An airing from 20:00 to 20:30 gives 1,800; a missing start or end gives null.
        return Duration.between(start, end).seconds
    }

    /** A stream the user is not entitled to is a demo: it shows no channel and cannot restart. */
    fun isDemoStream(): Boolean = !playerDto.isTierSuccess

    /**
     * An unknown channel gives null; a channel without a call sign or image falls back to the
     * airing's own name and logo.
     */
    fun getChannelInfo(): PlayerChannelInfoUIModel? =
        useCaseProvider<ChannelsRepository>().getChannel(playerDto.channelId)?.let { channel ->
            PlayerChannelInfoUIModel(
                channel.callSign ?: playerDto.channelName,
                channel.accessNum,
                useCaseProvider<ImageUrlRepository>().getChannelImage(channel.images) ?: playerDto.channelLogo
            )
        }

    /** Another airing needs the parental-control PIN when it is restricted and not the one already allowed. */
    fun needToCheckParentControl(playerDto: PlayerDto.ProgramPlayerDto, newProgram: ProgramItemUIModel): Boolean =
        newProgram.isRestricted && newProgram.scheduleId != playerDto.scheduleId
}
