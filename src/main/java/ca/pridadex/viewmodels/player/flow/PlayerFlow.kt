package ca.pridadex.viewmodels.player.flow

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.TrickModeRestriction
import ca.pridadex.domain.ui_models.MediaStreamDto
import ca.pridadex.domain.ui_models.PlayerCarouselProgramUiModel
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.usecases.common.favourite_state.AddToMyTvUseCase
import ca.pridadex.domain.usecases.common.favourite_state.RemoveFromMyTvUseCase
import ca.pridadex.domain.usecases.common.watched_progress.CheckSavedProgressUseCase
import ca.pridadex.domain.usecases.common.watched_progress.GetWatchedRangeUseCase
import ca.pridadex.domain.usecases.common.watched_progress.SaveProgressOnServerAndClearLocallyUseCase
import ca.pridadex.domain.usecases.common.watched_progress.SaveWatchedRangeUseCase
import ca.pridadex.domain.usecases.params.FavoriteStateParams
import ca.pridadex.domain.usecases.params.WatchedRangeParams
import ca.pridadex.domain.usecases.params.WatchedRangeRequestParams
import ca.pridadex.domain.utils.getOrDefault
import ca.pridadex.interfaces.AnalyticsManager
import org.koin.java.KoinJavaComponent

/** What the previous or next button does: plays another episode, program or channel in this item's place. */
typealias PlayAction = () -> Unit

/**
 * What one kind of item does in the player: its stream, texts and bookmark, and the watched progress
 * and ranges its progress ticks save on the server.
 */
abstract class PlayerFlow(val playerFragmentClassName: String) {

    /**
     * Looked up on first use, not when the flow is built.
     */
    val analyticsManager: AnalyticsManager by lazy { useCaseProvider<AnalyticsManager>() }

    var mediaStream: MediaStream? = null
    var isRestarted = false

    var contentUpdateListener: (() -> Unit)? = null
    var onStopListener: (() -> Unit)? = null
    var onResumeListener: (() -> Unit)? = null
    var streamUpdateListener: ((MediaStreamDto) -> Unit)? = null
    var checkParentControlListener: ((suspend () -> Unit) -> Unit)? = null
    var onRestartAction: (suspend () -> Unit)? = null

    private var currentProgressInSeconds: Long? = null
    private var rangeStartInSeconds: Long? = null
    private var savedProgressInSeconds: Long? = null

    inline fun <reified T : Any> useCaseProvider(): T = KoinJavaComponent.get(T::class.java)

    abstract suspend fun init()
    open suspend fun updateSelectedItem(items: List<Any>): List<Any> = items
    /** What the previous and next buttons play; null where there is none (the panel hides the button). */
    open suspend fun previousAndNext(carousel: List<PlayerCarouselProgramUiModel>): Pair<PlayAction?, PlayAction?> = null to null
    abstract suspend fun getPlayerInfo(): PlayerInfoUIModel
    abstract suspend fun getMediaStreamInternal(): MediaStream?
    abstract suspend fun getPlayerInitModel(): PlayerInitModelUI
    abstract suspend fun updateProgressInternal(progressInSeconds: Long, streamDurationSeconds: Long)
    abstract suspend fun isBookmark(): Boolean
    abstract suspend fun addBookmark(): Boolean
    abstract suspend fun removeBookmark(): Boolean
    abstract suspend fun ipChanged()

    open suspend fun changeNetworkState(state: Boolean) {
        // Losing the network stops the player; its return resumes it, which reloads the stream.
        if (state) onResumeListener?.invoke() else onStopListener?.invoke()
    }

    // A stream sold for a time (vend) is restarted when its time is up; the streams here are not sold so.
    open fun setVendRestartMediaStreamListener(vendRestartMediaStreamListener: () -> Unit) {}
    open fun startVendTimer(vendMilliseconds: Long) {}
    open fun stopVendTimer() {}

    open fun restartStream() {
        onResumeListener?.invoke()
    }

    /** The item whose progress is saved: its id and content type; null when its progress is not kept. */
    protected abstract fun progressItem(): Pair<Int, ContentType>?

    /** The length of what plays, when it is known. */
    abstract fun getDurationInSecondsOrNull(): Long?

    /** Seeking is restricted, so the watched ranges say where it is allowed. */
    open fun isWatchedRangeAvailable(): Boolean =
        mediaStream?.trickModeRestriction.let { it != null && it != TrickModeRestriction.NONE }

    fun getCurrentProgressInSeconds(): Long? = currentProgressInSeconds

    /** Adds the item to My TV ([add]) or removes it; true when the server did it. */
    protected suspend fun changeMyTv(params: FavoriteStateParams, add: Boolean): Boolean =
        if (add) useCaseProvider<AddToMyTvUseCase>().getOrDefault(params, false)
        else useCaseProvider<RemoveFromMyTvUseCase>().getOrDefault(params, false)

    /** Sends a progress left on the device by an earlier session, then starts the flow. */
    suspend fun start() {
        // The leftover progress is sent before init, so the server has it before this item's
        // ranges are read.
        useCaseProvider<CheckSavedProgressUseCase>().invoke()
        init()
    }

    /**
     * The stream is kept for its trick-mode restriction and for casting; a failed load keeps the
     * previous one.
     */
    suspend fun getMediaStream(): MediaStream? = getMediaStreamInternal()?.also { mediaStream = it }

    suspend fun watchedRanges(): List<RewindRange> = progressItem()?.let { (id, contentType) ->
        useCaseProvider<GetWatchedRangeUseCase>().invoke(WatchedRangeRequestParams(id, contentType)).getOrDefault(emptyList())
    } ?: emptyList()

    /** A progress tick: a jump starts a new watched range; every [SAVE_INTERVAL_SECONDS] the progress is saved. */
    suspend fun updateProgress(positionMs: Long, durationMs: Long) {
        // Whole seconds: 2,999 ms gives 2.
        val progress = positionMs / 1000
        val previous = currentProgressInSeconds
        // A new range starts on the first tick, on any backward seek, or on a forward jump of more
        // than 3 s past the last tick. From 100, a tick at 103 continues the range and a tick at
        // 104 starts a new one.
        if (previous == null || progress < previous || progress > previous + SEEK_GAP_SECONDS) {
            // The range before the jump is saved up to its last tick before the start moves.
            if (previous != null) saveProgress()
            // Cleared so the save interval counts from the new range's start.
            savedProgressInSeconds = null
            rangeStartInSeconds = progress
        }
        currentProgressInSeconds = progress
        // Saves every 10 s from the last save, else from the range start. A range starting at 100
        // saves at 110, 120 and so on.
        if (progress - (savedProgressInSeconds ?: rangeStartInSeconds ?: 0) >= SAVE_INTERVAL_SECONDS) saveProgress()
        updateProgressInternal(progress, durationMs / 1000)
    }

    /** Saves the position and, where seeking is restricted, the range watched since the last saved one. */
    suspend fun saveProgress() {
        // Nothing is saved before the first tick, nor for items whose progress is not kept.
        val progress = currentProgressInSeconds ?: return
        val (id, contentType) = progressItem() ?: return
        // Set before the server call, so the save interval restarts from here whatever the call
        // does.
        savedProgressInSeconds = progress
        useCaseProvider<SaveProgressOnServerAndClearLocallyUseCase>()
            .invoke(ProgramSavedProgress(id, contentType, progress.toInt()))
        val start = rangeStartInSeconds ?: return
        // A range is saved only where seeking is restricted and playback moved forward. The next
        // range then starts where this one ended.
        if (isWatchedRangeAvailable() && progress > start) {
            useCaseProvider<SaveWatchedRangeUseCase>()
                .invoke(WatchedRangeParams(id, contentType, start.toInt(), progress.toInt()))
            rangeStartInSeconds = progress
        }
    }

    companion object {
        const val SAVE_INTERVAL_SECONDS = 10
        private const val SEEK_GAP_SECONDS = 3
    }
}
