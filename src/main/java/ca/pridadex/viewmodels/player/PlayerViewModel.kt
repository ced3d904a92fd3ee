package ca.pridadex.viewmodels.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.cast.model.CastItem
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.dto.UserAlert
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.ui_models.MediaStreamDto
import ca.pridadex.domain.ui_models.PlayerCarouselProgramUiModel
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.ui_models.PlayerUpdateUIDto
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.usecases.player.ProvideUserAlertsUseCase
import ca.pridadex.viewmodels.BaseViewModel
import ca.pridadex.viewmodels.player.flow.LiveTvPlayerFlow
import ca.pridadex.viewmodels.player.flow.OnDemandPlayerFlow
import ca.pridadex.viewmodels.player.flow.PlayAction
import ca.pridadex.viewmodels.player.flow.PlayerFlow
import ca.pridadex.viewmodels.player.flow.ProgramPlayerFlow
import ca.pridadex.viewmodels.player.flow.VCloudTvPlayerFlow
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import ca.pridadex.viewmodels.utils.mapToPlayerDto
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent

private const val ALERT_CHECK_MS = 30_000L

/**
 * The player screen: picks the flow of what plays (an on-demand item, a channel live, or a recorded or
 * restarted program) and hands its texts, streams and bookmark to the player, with the carousel of the
 * channels' programs on air and what the previous and next buttons play; the progress ticks go back to the
 * flow, which saves the watched progress, and near an episode's end offer the next one.
 */
class PlayerViewModel : BaseViewModel() {

    val playerInitModel = MutableLiveData<PlayerInitModelUI>()
    val playerUpdate = MutableSingleLiveEvent<PlayerUpdateUIDto>()
    val playerInfo = MutableLiveData<PlayerInfoUIModel>()
    val mediaStream = MutableSingleLiveEvent<MediaStreamDto>()
    val bookmark = MutableLiveData<Boolean>()
    val watchedRanges = MutableLiveData<List<RewindRange>>()
    val streamError = MutableSingleLiveEvent<Unit>()
    val pauseEvent = MutableSingleLiveEvent<Unit>()
    val carousel = MutableLiveData<List<PlayerCarouselProgramUiModel>>(emptyList())
    val previousAndNext = MutableLiveData<Pair<PlayAction?, PlayAction?>>(null to null)
    val isNextEpisodeVisible = MutableLiveData(false)
    val notInTier = MutableSingleLiveEvent<Unit>()

    /**
     * The newest unexpired public alert, over the player while it shows (the alert frame observes it): the current
     * alerts are read every [ALERT_CHECK_MS] and the one shown is dropped when it expires.
     */
    val userAlert: LiveData<UserAlert?> = liveData {
        // The loop runs only while the liveData block does, so alerts are polled only while it is
        // observed.
        while (true) {
            val now = ZonedDateTime.now()
            // When the read fails, the alert already shown is kept and filtered again for expiry,
            // rather than cleared.
            val alerts = useCaseProvider<ProvideUserAlertsUseCase>()().getOrNull() ?: listOfNotNull(latestValue)
            // An alert without an expiration never expires. Among the live alerts the newest by
            // updated wins.
            val alert = alerts.filter { it.expiration?.isAfter(now) != false }.maxWithOrNull(compareBy { it.updated })
            emit(alert)
            // Waits until the shown alert expires, but never more than ALERT_CHECK_MS. An alert
            // expiring in 12 s waits 12,000 ms; one expiring in 2 min waits 30,000 ms.
            delay(alert?.expiration?.let { Duration.between(now, it).toMillis() }?.coerceAtMost(ALERT_CHECK_MS) ?: ALERT_CHECK_MS)
        }
    }
    private val _isReplayVisible = MutableLiveData(false)
    val isReplayVisible: LiveData<Boolean> = _isReplayVisible

    /** Asks for the parental-control PIN before a restricted program plays, then runs the given action. */
    var checkParentControlListener: ((suspend () -> Unit) -> Unit)? = null
        set(value) {
            field = value
            // Reaches the flow that is playing now; flows built later get it in start.
            flow?.checkParentControlListener = value
        }

    private var flow: PlayerFlow? = null
    private var playerDto: PlayerDto? = null
    private val progressLock = Mutex()
    private var playerFragmentClassName = ""

    fun start(playerDto: PlayerDto?, onDemandItem: OnDemandItem?, playerFragmentClassName: String) {
        // Only the first call starts a flow; later calls keep the one playing.
        if (flow != null) return
        this.playerFragmentClassName = playerFragmentClassName
        (playerDto ?: onDemandItem?.mapToPlayerDto())?.let { start(it, seriesId = onDemandItem?.containerID) }
    }

    private fun start(playerDto: PlayerDto, isRestarted: Boolean = false, seriesId: Int? = null) {
        val flow = when (playerDto) {
            is PlayerDto.OnDemandPlayerDto -> OnDemandPlayerFlow(playerDto, playerFragmentClassName, seriesId).also { flow ->
                flow.playEpisodeListener = { recreate(it.mapToPlayerDto(), seriesId = it.containerID) }
            }
            is PlayerDto.ProgramPlayerDto ->
                if (playerDto.isLive) LiveTvPlayerFlow(playerDto, playerFragmentClassName)
                else VCloudTvPlayerFlow(playerDto, playerFragmentClassName)
        }
        flow.isRestarted = isRestarted
        flow.checkParentControlListener = checkParentControlListener
        // A content change, such as a live program ending, resends the init model and resume
        // position as an update.
        flow.contentUpdateListener = { viewModelScope.launch { showContent(update = true) } }
        flow.streamUpdateListener = { mediaStream.value = it }
        flow.onStopListener = {
            pauseEvent.value = Unit
            _isReplayVisible.value = true
        }
        flow.onResumeListener = { viewModelScope.launch { loadStream() } }
        if (flow is ProgramPlayerFlow) {
            flow.goToLiveListener = { recreate(it) }
            // a program still on air plays restarted, a recording as itself
            flow.onRecreateListener = { recreate(it, isRestarted = !it.isLive && it.endTime?.isAfter(ZonedDateTime.now()) == true) }
            flow.notInTierListener = { notInTier.value = Unit }
        }
        this.flow = flow
        this.playerDto = playerDto
        // Clears the replaced flow's buttons, so they cannot play its neighbours before this
        // flow's neighbours are known.
        previousAndNext.value = null to null
        // Order matters: start sends the device's leftover progress and runs init before the init
        // model is read, and the stream loads last.
        viewModelScope.launch {
            flow.start()
            playerInitModel.value = flow.getPlayerInitModel()
            showContent(update = false)
            watchedRanges.value = flow.watchedRanges()
            loadStream()
        }
    }

    private fun recreate(playerDto: PlayerDto, isRestarted: Boolean = false, seriesId: Int? = null) {
        // The replaced flow's position is saved on leaving it.
        viewModelScope.launch { flow?.saveProgress() }
        flow = null
        start(playerDto, isRestarted, seriesId)
    }

    private suspend fun showContent(update: Boolean) {
        val flow = flow ?: return
        val info = flow.getPlayerInfo()
        if (update) playerUpdate.value = PlayerUpdateUIDto(flow.getPlayerInitModel(), flow.mediaStream?.trickModeRestriction, info.resumePositionInMs)
        playerInfo.value = info
        bookmark.value = flow.isBookmark()
        // The carousel loads in its own coroutine, so the texts and stream do not wait for every
        // channel's program.
        viewModelScope.launch { showCarouselAndNeighbours(flow) }
    }

    /** The program flows' carousel and what each flow's previous and next buttons play, unless another flow took its place meanwhile. */
    private suspend fun showCarouselAndNeighbours(flow: PlayerFlow) {
        val items = (flow as? ProgramPlayerFlow)?.carousel().orEmpty()
        val neighbours = flow.previousAndNext(items)
        // A flow replaced while its carousel loaded must not overwrite the new flow's carousel and
        // buttons.
        if (flow !== this.flow) return
        carousel.value = items
        previousAndNext.value = neighbours
    }

    /** A carousel card's program plays through the program flow's switch. */
    fun playProgram(program: ProgramItemUIModel) {
        (flow as? ProgramPlayerFlow)?.playProgram(program)
    }

    private suspend fun loadStream() {
        val stream = flow?.getMediaStream()
        if (stream == null) streamError.value = Unit else mediaStream.value = MediaStreamDto(stream)
    }

    fun onProgress(positionMs: Long, durationMs: Long) {
        val flow = flow ?: return
        // Offered only for on-demand with a next episode, in the last 30 s. Duration 1,800,000 at
        // position 1,775,000 leaves 25,000 ms, so it shows. An unknown duration of 0 never shows
        // it.
        isNextEpisodeVisible.value = flow is OnDemandPlayerFlow && previousAndNext.value?.second != null &&
            durationMs > 0 && durationMs - positionMs <= NEXT_EPISODE_OFFER_MS
        // The lock runs ticks and the stop save one at a time, since both move the flow's range
        // start and saved position.
        viewModelScope.launch { progressLock.withLock { flow.updateProgress(positionMs, durationMs) } }
    }

    fun changeBookmark() {
        val flow = flow ?: return
        // removeBookmark gives true when removed, so the flag becomes its negation; a failed add
        // or remove leaves the flag as it was.
        viewModelScope.launch { bookmark.value = if (flow.isBookmark()) !flow.removeBookmark() else flow.addBookmark() }
    }

    fun restartAction() {
        val action = flow?.onRestartAction ?: return
        viewModelScope.launch { action() }
    }

    fun restartStream() {
        flow?.restartStream()
    }

    fun ipChanged() {
        val flow = flow ?: return
        viewModelScope.launch { flow.ipChanged() }
    }

    fun replay() {
        _isReplayVisible.value = false
        // Restarting goes through onResumeListener, which reloads the stream.
        flow?.restartStream()
    }

    fun onStop() {
        val flow = flow ?: return
        viewModelScope.launch { progressLock.withLock { flow.saveProgress() } }
    }

    /** What plays, from the given position (else its own), for a cast device: CastMetaData.mapToMetadata's arguments. */
    fun castItem(positionMs: Long?): CastItem? {
        // The given position replaces the item's own; null keeps its saved resume position.
        val dto = when (val dto = playerDto ?: return null) {
            is PlayerDto.OnDemandPlayerDto -> dto.copy(resumePositionInMs = positionMs ?: dto.resumePositionInMs)
            is PlayerDto.ProgramPlayerDto -> dto.copy(resumePositionInMs = positionMs ?: dto.resumePositionInMs)
        }
        val sessionId = KoinJavaComponent.get<CredentialsPersistenceRepository>(CredentialsPersistenceRepository::class.java).loadSessionId()
        // Without a flow, the cast item carries no stream and is not restarted.
        return CastItem(dto, flow?.mediaStream, sessionId, isRestarted = flow?.isRestarted == true)
    }

    companion object {
        /** How long before an episode's end the next episode is offered. */
        private const val NEXT_EPISODE_OFFER_MS = 30_000L
    }
}
