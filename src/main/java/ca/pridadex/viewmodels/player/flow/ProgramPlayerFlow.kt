package ca.pridadex.viewmodels.player.flow

import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.ui_models.PlayerChannelInfoUIModel
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import java.time.Duration

/**
 * A program of a channel in the player: its channel, its airing's length, and the switches to another
 * airing (go to live, recreate the player) that the screen carries out.
 */
abstract class ProgramPlayerFlow(
    var playerDto: PlayerDto.ProgramPlayerDto,
    playerFragmentClassName: String,
) : PlayerFlow(playerFragmentClassName) {

    var programItem: ProgramItemUIModel? = null

    var goToLiveListener: ((PlayerDto.ProgramPlayerDto) -> Unit)? = null
    var onRecreateListener: ((PlayerDto.ProgramPlayerDto) -> Unit)? = null

    abstract suspend fun getActualPlayerDto(): PlayerDto.ProgramPlayerDto

    override fun progressItem(): Pair<Int, ContentType> = playerDto.scheduleId to playerDto.contentType

    override fun getDurationInSecondsOrNull(): Long? {
        val start = playerDto.startTime ?: return null
        val end = playerDto.endTime ?: return null
        return Duration.between(start, end).seconds
    }

    /** A stream the user is not entitled to is a demo: it shows no channel and cannot restart. */
    fun isDemoStream(): Boolean = !playerDto.isTierSuccess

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
