/*
 * Wraps player and settings repository calls as use cases that return a Result, and resolves the
 * program a channel airs at a given time into a UI model. ChannelProgramProvider holds the six
 * repositories and does the shared lookup: it asks the guide for one channel at one time, takes
 * the first item and maps it with toProgramItem. The next-program and live-program use cases
 * differ only in the time they pass, which is the current program's end or now. The live use case
 * can also override the vCloud flag.
 */
package ca.pridadex.domain.usecases.player.impl

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.UserAlert
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.GuideRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.repository.PlayerRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.params.ProvideMediaStreamUseCaseParams
import ca.pridadex.domain.usecases.params.ProvideVCloudNextProgramParams
import ca.pridadex.domain.usecases.player.IsAutoplayEnableUseCase
import ca.pridadex.domain.usecases.player.ProvideLiveTvProgram
import ca.pridadex.domain.usecases.player.ProvideMediaStreamUseCase
import ca.pridadex.domain.usecases.player.ProvideUserAlertsUseCase
import ca.pridadex.domain.usecases.player.ProvideVCloudNextProgram
import ca.pridadex.domain.utils.toProgramItem
import java.time.ZonedDateTime

/**
 * Asks the player repository for the stream of the item id and content type in the params.
 */
class ProvideMediaStreamUseCaseImpl(
    private val playerRepository: PlayerRepository,
) : ProvideMediaStreamUseCase {
    /**
     * No extra logic; the id and content type are passed through unchanged.
     */
    override suspend fun invoke(params: ProvideMediaStreamUseCaseParams): Result<MediaStream> = runSafety {
        playerRepository.getMediaStream(params.id, params.contentType)
    }
}

class ProvideUserAlertsUseCaseImpl(
    private val playerRepository: PlayerRepository,
) : ProvideUserAlertsUseCase {
    /**
     * The list is returned as the repository gives it, with no filtering or sorting.
     */
    override suspend fun invoke(): Result<List<UserAlert>> = runSafety { playerRepository.getUserAlerts() }
}

class IsAutoplayEnableUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
) : IsAutoplayEnableUseCase {
    /**
     * runCatching turns any exception thrown while reading the setting into a failed Result.
     */
    override suspend fun invoke(): Result<Boolean> = runCatching { appSettingsRepository.isAutoplayEnabled() }
}

/**
 * Looks up the program airing at a time on a channel.
 */
abstract class ChannelProgramProvider(
    private val guideRepository: GuideRepository,
    private val imageRepository: ImageUrlRepository,
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val channelsRepository: ChannelsRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
) {
    /**
     * Only the first item of the guide reply is used, so any further programs returned for that
     * channel and time are ignored.
     */
    protected suspend fun programAt(channelId: Int, time: ZonedDateTime): ProgramItemUIModel {
        // An empty reply throws NoSuchElementException, which reaches the calling use case's
        // runSafety block.
        val program = guideRepository.getPrograms(listOf(channelId), time).firstOrNull()
            ?: throw NoSuchElementException("No program on channel $channelId at $time")
        // The properties repository is passed, so the item is matched with the user's properties
        // for its schedule id.
        return program.toProgramItem(
            imageRepository,
            contentPropertiesRepository,
            channelsRepository,
            parentControlRepository,
            authRepository
        )
    }
}

/**
 * The program that starts when the current one ends.
 */
class ProvideVCloudNextProgramImpl(
    guideRepository: GuideRepository,
    imageRepository: ImageUrlRepository,
    contentPropertiesRepository: ContentPropertiesRepository,
    channelsRepository: ChannelsRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
) : ChannelProgramProvider(
    guideRepository, imageRepository, contentPropertiesRepository, channelsRepository, parentControlRepository, authRepository
), ProvideVCloudNextProgram {
    override suspend fun invoke(params: ProvideVCloudNextProgramParams): Result<ProgramItemUIModel> = runSafety {
        // The next program is the one airing at the current program's end time. For example, a
        // show ending at 21:00 leads to the program found at 21:00.
        programAt(params.channelId, params.endTime)
    }
}

/**
 * The program on air now; a known vCloud flag of the channel wins over the program's.
 */
class ProvideLiveTvProgramImpl(
    guideRepository: GuideRepository,
    imageRepository: ImageUrlRepository,
    contentPropertiesRepository: ContentPropertiesRepository,
    channelsRepository: ChannelsRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
) : ChannelProgramProvider(
    guideRepository, imageRepository, contentPropertiesRepository, channelsRepository, parentControlRepository, authRepository
), ProvideLiveTvProgram {
    /**
     * A null flag keeps the program's own isVcloud. True or false replaces it through copy, so
     * (42, true) gives channel 42's current program marked as vCloud whatever its properties said.
     */
    override suspend fun invoke(params: Pair<Int, Boolean?>): Result<ProgramItemUIModel> = runSafety {
        val (channelId, isVcloud) = params
        // Now is read here, and toProgramItems reads its own now again for isLive and contentType,
        // so the two instants are close but not identical.
        programAt(channelId, ZonedDateTime.now()).let { program ->
            isVcloud?.let { program.copy(isVcloud = it) } ?: program
        }
    }
}
