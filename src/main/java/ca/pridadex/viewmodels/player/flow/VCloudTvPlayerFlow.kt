/*
 * Drives playback of a recorded program on a channel: it picks the next program when the current
 * one ends, switches to live when a restarted program catches up with real time, and refreshes the
 * stream when its playback runs out. Progress reports from the player enter through
 * updateProgressInternal, which moves on via updateContent and then tells the host through the
 * listeners inherited from ProgramPlayerFlow. Several programs can share one stream, so
 * reviewsTimeInSecond carries the seconds already played in earlier programs on that stream.
 * isOnlyStreamUpdate and resumePositionInMs hand a one-shot resume position to the next
 * getPlayerInfo call.
 */
package ca.pridadex.viewmodels.player.flow

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.TrickModeRestriction
import ca.pridadex.domain.ui_models.LiveStateUIModel
import ca.pridadex.domain.ui_models.MediaStreamDto
import ca.pridadex.domain.ui_models.PlayerCarouselProgramUiModel
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.common.favourite_state.AddToMyTvUseCase
import ca.pridadex.domain.usecases.common.favourite_state.RemoveFromMyTvUseCase
import ca.pridadex.domain.usecases.common.show_times.ProvideShowTimesUseCase
import ca.pridadex.domain.usecases.params.FavoriteStateParams
import ca.pridadex.domain.usecases.params.ProvideMediaStreamUseCaseParams
import ca.pridadex.domain.usecases.params.ProvideVCloudNextProgramParams
import ca.pridadex.domain.usecases.params.ShowTimesProgramProviderParams
import ca.pridadex.domain.usecases.player.IsAutoplayEnableUseCase
import ca.pridadex.domain.usecases.player.ProvideLiveTvProgram
import ca.pridadex.domain.usecases.player.ProvideMediaStreamUseCase
import ca.pridadex.domain.usecases.player.ProvideVCloudNextProgram
import ca.pridadex.domain.utils.getOrDefault
import ca.pridadex.domain.utils.getOrNull
import ca.pridadex.interfaces.AnalyticsManager
import ca.pridadex.viewmodels.utils.changeToLiveTvPlayerDto
import ca.pridadex.viewmodels.utils.mapToPlayerDto
import ca.pridadex.viewmodels.utils.mapToPlayerInfo

import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.ArrayDeque

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VCloudTvPlayerFlow(
    playerDto: PlayerDto.ProgramPlayerDto,
    playerFragmentClassName: String
) : ProgramPlayerFlow(playerDto, playerFragmentClassName) {

    /**
     * Position stored by invokeContentAndStreamUpdate; getPlayerInfo hands it out only when
     * isOnlyStreamUpdate is true.
     */
    private var resumePositionInMs: Long = 0
    /**
     * Three states: null means no pending change, true means resume at resumePositionInMs, false
     * means start at 0; getPlayerInfo reads it once and then sets it back to null.
     */
    private var isOnlyStreamUpdate: Boolean? = null
    /**
     * Seconds of earlier programs already played on the current stream, added to progress to tell
     * when the whole stream has been consumed.
     */
    private var reviewsTimeInSecond: Long = 0

    /**
     * Null until first needed; after the first load it stays non-null, even empty, so the show
     * times are fetched only once.
     */
    private var showTimesPrograms: ArrayDeque<ProgramItemUIModel>? = null

    private var canShowGoToLiveWarning = true

    /**
     * Registers the restart action before logging the first screen view for the starting program.
     */
    override suspend fun init() {
        handleRestartAction()
        analyticsEvent(playerDto)
    }

    /** The programs before and after this one on its channel, once they have begun. */
    override suspend fun previousAndNext(carousel: List<PlayerCarouselProgramUiModel>): Pair<PlayAction?, PlayAction?> =
        playAction(programAt(playerDto.startTime?.minusSeconds(1))) to playAction(programAt(playerDto.endTime))

    /**
     * A program whose start time is null or later than now is dropped, so a neighbour that has not
     * begun yet gives no play action.
     */
    private suspend fun programAt(time: ZonedDateTime?): ProgramItemUIModel? = time?.let {
        useCaseProvider<ProvideVCloudNextProgram>().getOrNull(ProvideVCloudNextProgramParams(playerDto.channelId, it))
    }?.takeIf { it.startTime?.isAfter(ZonedDateTime.now()) == false }

    override suspend fun getPlayerInfo(): PlayerInfoUIModel {
        return playerDto.mapToPlayerInfo(
            getChannelInfo(),
            isDemoStream()
        ).apply {
            // Passes the offset of earlier programs on the same stream so progress can be shown
            // relative to the current program.
            reviewsTimeInSecond = this@VCloudTvPlayerFlow.reviewsTimeInSecond
            this@VCloudTvPlayerFlow.isOnlyStreamUpdate?.let {
                this.resumePositionInMs = if (it) this@VCloudTvPlayerFlow.resumePositionInMs else 0L
                this@VCloudTvPlayerFlow.isOnlyStreamUpdate = null
            }
        }
    }

    /**
     * The stream is always requested as DVR content for the current schedule id.
     */
    override suspend fun getMediaStreamInternal(): MediaStream? {
        return useCaseProvider<ProvideMediaStreamUseCase>()
            .getOrNull(
                ProvideMediaStreamUseCaseParams(
                    playerDto.scheduleId,
                    ContentType.DVR
                )
            )
    }

    override suspend fun getPlayerInitModel(): PlayerInitModelUI {
        return PlayerInitModelUI(
            contentType = playerDto.contentType,
            liveStateUIModel = LiveStateUIModel(
                isLive = playerDto.isLive,
                isMtvChannel = !isDemoStream()
            )
        )
    }

    override suspend fun updateProgressInternal(
        progressInSeconds: Long,
        streamDurationSeconds: Long
    ) {
        // Restarted playback that has reached real time goes straight to live.
        if (isRestarted && isTimeToLive(progressInSeconds)) {
            changeToLive()
        } else {
            // Without a known duration, none of the end-of-program or stream checks run.
            getDurationInSecondsOrNull()?.let { duration ->
                if (isRestarted && duration - progressInSeconds <= GO_TO_LIVE_WARNING_TIME_IN_SECONDS) {
                    if (canShowGoToLiveWarning) {
                        canShowGoToLiveWarning = false
                    }
                } else
                    canShowGoToLiveWarning = true

                // The stream is used up once earlier programs plus current progress reach its
                // length: 1800 s before plus 1800 s now against a 3600 s stream gives true.
                var isNeedToUpdateStream =
                    (reviewsTimeInSecond + progressInSeconds) >= streamDurationSeconds
                if (progressInSeconds >= duration) {
                    if (isRestarted) {
                        changeToLive()
                    } else {
                        isOnlyStreamUpdate = false
                        // If the stream continues, the finished program's length is added so the
                        // next program keeps counting from it: 0 + 1800 gives 1800.
                        reviewsTimeInSecond = if (isNeedToUpdateStream) {
                            0
                        } else {
                            reviewsTimeInSecond + duration
                        }
                        // A live next program is handed to the live player and nothing else here
                        // runs.
                        updateContent()?.let { newPlayerDto ->
                            if (checkIsLive(newPlayerDto))
                                return
                            // Show times programs are separate airings, so they always get a fresh
                            // stream and a zero offset.
                            if (playerDto.isShowTimes) {
                                reviewsTimeInSecond = 0
                                isNeedToUpdateStream = true
                            }
                            playerDto = newPlayerDto
                            analyticsEvent(playerDto)
                            contentUpdateListener?.invoke()
                            if (isNeedToUpdateStream) {
                                invokeStreamUpdate(false)
                                return
                            }
                        } ?: kotlin.run {
                            if (playerDto.isShowTimes) {
                                onStopListener?.invoke()
                                return
                            }
                        }
                        // Only does anything after updateContent returned null for a channel
                        // program, since the non-null path either returns or has this flag false.
                        if (isNeedToUpdateStream) {
                            invokeContentAndStreamUpdate(progressInSeconds)
                        }
                    }
                } else if (isNeedToUpdateStream) {
                    invokeContentAndStreamUpdate(progressInSeconds)
                }
            }
        }
    }

    override suspend fun isBookmark(): Boolean {
        return playerDto.bookmarked
    }

    override suspend fun addBookmark(): Boolean {
        val addToMyTvUseCase = useCaseProvider<AddToMyTvUseCase>()
        val params = FavoriteStateParams(playerDto.contentType, playerDto.scheduleId)
        // A failed call counts as false; the result is also copied onto every queued show times
        // airing.
        return addToMyTvUseCase.getOrDefault(params, false).also {
            playerDto.bookmarked = it
            updateShowTimesFavoriteStatus(it)
        }
    }

    override suspend fun removeBookmark(): Boolean {
        val removeFromMyTvUseCase = useCaseProvider<RemoveFromMyTvUseCase>()
        val params = FavoriteStateParams(playerDto.contentType, playerDto.scheduleId)
        return removeFromMyTvUseCase.getOrDefault(params, false).also {
            // True from the use case means removal worked, so the bookmark flag is the inverse of
            // the result.
            playerDto.bookmarked = !it
            updateShowTimesFavoriteStatus(!it)
        }
    }

    override fun isWatchedRangeAvailable(): Boolean {
        // Plain let rather than ?.let, so a null restriction reaches the check and gives false, as
        // does NONE.
        return mediaStream?.trickModeRestriction.let { trickModeRestriction ->
            trickModeRestriction != TrickModeRestriction.NONE
                    && trickModeRestriction != null
        }
    }

    override suspend fun getActualPlayerDto(): PlayerDto.ProgramPlayerDto {
        // When progress is unknown, the resume position already in playerDto is kept.
        val resumePositionInMs = getCurrentProgressInSeconds()?.let {
            Duration.ofSeconds(it.toLong()).toMillis()
        }
        resumePositionInMs?.let {
            // Writes into the shared playerDto, so the returned object carries the current
            // position.
            playerDto.resumePositionInMs = it
        }
        return playerDto
    }

    override suspend fun changeNetworkState(state: Boolean) {
        if (state) {
            onResumeListener?.invoke()
        } else {
            onStopListener?.invoke()
        }
    }

    override suspend fun ipChanged() {
        // A restarted program cannot resume on a new address, so it goes to live; other programs
        // reload the stream at the current position and reset the offset.
        if (isRestarted) {
            changeToLive()
        } else {
            getCurrentProgressInSeconds()?.let { currentProgressSeconds ->
                val resumePositionInMs = Duration.ofSeconds(currentProgressSeconds.toLong()).toMillis()
                invokeStreamUpdate(true, resumePositionInMs)
            }
        }
    }

    override fun setVendRestartMediaStreamListener(vendRestartMediaStreamListener: () -> Unit) {
    }

    override fun startVendTimer(vendMilliseconds: Long) {
    }


    override fun stopVendTimer() {
    }

    override fun restartStream() {
        onResumeListener?.invoke()
    }

    private suspend fun updateContent(): PlayerDto.ProgramPlayerDto? {
        // Autoplay is treated as on if its use case fails.
        if (!useCaseProvider<IsAutoplayEnableUseCase>().getOrDefault(true)) {
            onStopListener?.invoke()
            return null
        }

        // Without an end time there is no time to look up the next channel program, so null is
        // returned.
        if (playerDto.endTime == null) {
            return null
        }

        val newProgramItem =
            if (!playerDto.isShowTimes) {
                useCaseProvider<ProvideVCloudNextProgram>().getOrNull(
                    ProvideVCloudNextProgramParams(
                        playerDto.channelId,
                        playerDto.endTime!!
                    )
                )
            } else {
                getNextShowTimesProgram()
            }

        // A restricted program is only switched to once the parental control check passes
        if (newProgramItem != null && newProgramItem.isRestricted) {
            // The coroutine stays suspended until the parental control callback runs; only then
            // are programItem and the result set.
            return suspendCoroutine { ref ->
                checkParentControlListener?.invoke {
                    programItem = newProgramItem
                    ref.resume(
                        newProgramItem.mapToPlayerDto()
                    )
                }
            }
        }
        programItem = newProgramItem
        return newProgramItem?.mapToPlayerDto()
    }

    private fun checkIsLive(playerDto: PlayerDto.ProgramPlayerDto): Boolean {
        // Returns true after handing the live version of the program to goToLiveListener, telling
        // the caller to stop its own update.
        return if (playerDto.isLive) {
            goToLiveListener?.invoke(playerDto.changeToLiveTvPlayerDto())
            true
        } else
            false
    }

    private suspend fun invokeStreamUpdate(
        needToResetReviewsTime: Boolean,
        resumePositionInMs: Long? = null
    ) {
        // If no stream comes back, the offset is left as it is and no listener is called.
        getMediaStreamInternal()?.let {
            if (needToResetReviewsTime) {
                reviewsTimeInSecond = 0
            }
            mediaStream = it
            streamUpdateListener?.invoke(
                MediaStreamDto(
                    mediaStream = it,
                    resumePositionInMs = resumePositionInMs
                )
            )
        }
    }

    private suspend fun invokeContentAndStreamUpdate(progressInSeconds: Long) {
        // These three values are set before contentUpdateListener so that a getPlayerInfo call
        // made afterwards resumes at this position with a zero offset.
        isOnlyStreamUpdate = true
        reviewsTimeInSecond = 0
        resumePositionInMs = Duration.ofSeconds(progressInSeconds).toMillis()

        contentUpdateListener?.invoke()
        getMediaStreamInternal()?.let {
            mediaStream = it
            streamUpdateListener?.invoke(
                MediaStreamDto(
                    mediaStream = it
                )
            )
        }
    }

    /**
     * When parental control applies, the callback calls this again with the check off, so the
     * prompt is not shown twice.
     */
    suspend fun changeToLive(checkParentControl: Boolean = true) {
        useCaseProvider<ProvideLiveTvProgram>()
            .getOrNull(Pair(playerDto.channelId, playerDto.isVcloud))
            ?.let { newProgram ->
                if (checkParentControl && needToCheckParentControl(playerDto, newProgram))
                    checkParentControlListener?.invoke { changeToLive(checkParentControl = false) }
                else {
                    // playerDto is replaced by the live program before onRecreateListener receives
                    // it.
                    playerDto = newProgram.mapToPlayerDto()
                    onRecreateListener?.invoke(playerDto)
                }
            }
    }

    private fun analyticsEvent(playerDto: PlayerDto.ProgramPlayerDto) {
        // Always reports LIVE_TV with the VCLOUD_PLAYER screen, whatever the program's own content
        // type.
        analyticsManager.screenViewEvent(
            analyticsData = AnalyticsManager.AnalyticsData(
                screenName = playerFragmentClassName,
                contentType = ContentType.LIVE_TV,
                viewType = AnalyticsManager.Screen.VCLOUD_PLAYER,
                scheduleId = playerDto.scheduleId,
                channelId = playerDto.channelId,
                title = playerDto.title
            )
        )
    }

    private fun isTimeToLive(progressInSeconds: Long): Boolean {
        // Live is reached when the start time plus progress is at or past now: a start of 10:00
        // plus 3600 s gives 11:00, which at 10:59:50 returns true; a null start returns false.
        return playerDto.startTime
            ?.let { startTime ->
                val currentTime = ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC)
                startTime.plusSeconds(progressInSeconds).let { currentStartTime ->
                    currentStartTime.isEqual(currentTime) || currentStartTime.isAfter(currentTime)
                }
            } ?: false
    }

    private fun handleRestartAction() {
        // The restart action always leads to live playback.
        onRestartAction = { changeToLive() }
    }

    private suspend fun getNextShowTimesProgram(): ProgramItemUIModel? {
        // Local copy so the filter below compares against the program that was current when
        // loading began.
        val playerDto = playerDto
        if (showTimesPrograms === null) {
            showTimesPrograms = ArrayDeque<ProgramItemUIModel>()
            useCaseProvider<ProvideShowTimesUseCase>().getOrNull(
                ShowTimesProgramProviderParams(
                    playerDto.scheduleId,
                    playerDto.channelId
                )
            )
                ?.let { showTimesPrograms ->
                    this.showTimesPrograms?.let { nonNullShowTimesProgram ->
                        val dtoStartTime = playerDto.startTime
                        // Keeps only other airings that started after the current one and have
                        // already begun, in the order the use case returned them.
                        nonNullShowTimesProgram.addAll(
                            showTimesPrograms.filter { program ->
                                !(program.scheduleId == playerDto.scheduleId
                                        || dtoStartTime == null
                                        || program.startTime == null
                                        || !program.startTime!!.isAfter(dtoStartTime)
                                        || isFutureProgram(program.startTime!!)
                                        )
                            }
                        )
                    }
                }
        }
        // Moving to a show times airing clears the restarted state, so progress checks no longer
        // treat it as restarted playback.
        isRestarted = false
        // Takes from the head of the queue, so each airing is played at most once; an empty queue
        // gives null.
        return showTimesPrograms?.let { if (it.isNotEmpty()) it.pop() else null }
    }

    private fun isFutureProgram(startTime: ZonedDateTime): Boolean {
        val currentTime = ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC)
        // isAfter compares instants, so the UTC conversion does not change the result.
        return startTime.isAfter(currentTime)
    }

    private fun updateShowTimesFavoriteStatus(isFavorite: Boolean) {
        // All queued airings take the favourite state of the current program.
        showTimesPrograms?.forEach { showTimesProgram ->
            showTimesProgram.isFavorite = isFavorite
        }
    }

    companion object {
        /**
         * Seconds before the program's end during which restarted playback counts as near live.
         */
        private const val GO_TO_LIVE_WARNING_TIME_IN_SECONDS = 10
    }
}
