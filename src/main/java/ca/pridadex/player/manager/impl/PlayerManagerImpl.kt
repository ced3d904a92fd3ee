/*
 * Connects a screen-level player API to a PlayerViewInterface. Most calls and listener
 * registrations go straight to the view. The class also keeps the latest init model, trick-mode
 * restriction and resume position, and uses them to recompute which forward, rewind and play/pause
 * controls are shown and enabled whenever a stream starts, the player is updated, or progress is
 * reported. playStream builds a media source through MediaSourceManager, picks a live or resumed
 * start, and turns seek-preview thumbnails on or off; the thumbnails are loaded through
 * SeekPreviewImagesManager. initPlayer or updatePlayer must supply an init model first, otherwise
 * every trick-mode control is hidden.
 */
package ca.pridadex.player.manager.impl

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.TrickModeRestriction
import ca.pridadex.domain.ui_models.LiveStateUIModel
import ca.pridadex.domain.ui_models.MediaStreamDto
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.ui_models.PlayerSettingsUI
import ca.pridadex.domain.ui_models.PlayerUpdateUIDto
import ca.pridadex.player.manager.PlayerManager
import ca.pridadex.player.manager.PlayerViewInterface
import ca.pridadex.preview_thumbnails.SeekPreviewImagesManager
import ca.pridadex.utils.MediaSourceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerManagerImpl(
    private val playerView: PlayerViewInterface,
    private val seekPreviewManager: SeekPreviewImagesManager,
    val mediaSourceManager: MediaSourceManager,
) : PlayerManager {
    /**
     * Fallback start position for non-live playback when the MediaStreamDto carries none;
     * whichever of updatePlayer and setPlayerInfo runs last sets it.
     */
    private var resumePositionInMs: Long = 0
    /**
     * Null until initPlayer or updatePlayer runs. While it is null, restrictionsSetup hides every
     * control and playStream treats the stream as non-live with seek previews disabled, because a
     * null content type matches none of the preview types.
     */
    private var playerInitModelUI: PlayerInitModelUI? = null
    /**
     * Last restriction given to restrictionsSetup; the progress listener re-applies it on every
     * tick.
     */
    private var trickModeRestriction: TrickModeRestriction? = null
    /**
     * Set by setStreamErrorListener and invoked by playStream when no media source can be built.
     */
    private var streamErrorCallback: (() -> Unit)? = null
    private var streamCastError : (() -> Unit)? = null
    private var _playerInfo: PlayerInfoUIModel? = null

    override fun initPlayer(
        playerInitModelUI: PlayerInitModelUI
    ) {
        playerView.initPlayer(playerInitModelUI)
        this.playerInitModelUI = playerInitModelUI

        // The view asks for a preview image per scrubber and second; images exist only after
        // playStream has loaded them for VOD-like content.
        playerView.setProvideSeekPreviewImageListener { scrubber, second ->
            seekPreviewManager.getSeekPreviewImage(scrubber, second)
        }
    }

    override fun updatePlayer(playerUpdateDto: PlayerUpdateUIDto) {
        playerView.updatePlayer(playerUpdateDto)
        this.playerInitModelUI = playerUpdateDto.playerInitModel
        // Runs after playerInitModelUI is replaced, so the live check inside restrictionsSetup
        // sees the new model.
        restrictionsSetup(playerUpdateDto.trickModeRestriction)
        resumePositionInMs = playerUpdateDto.resumePositionInMs
    }

    override fun setPlayerInfo(playerInfo: PlayerInfoUIModel) {
        _playerInfo = playerInfo
        // Overwrites any resume position set by updatePlayer, and the same value is passed to the
        // timeline below.
        resumePositionInMs = playerInfo.resumePositionInMs

        playerInfo.run {
            // The timeline is only set when both bounds are known; otherwise the view keeps
            // whatever it had.
            if (startTime != null && endTime != null) {
                playerView.setTimeLineInfo(
                    startTime,
                    endTime,
                    resumePositionInMs,
                    reviewsTimeInSecond
                )
            }

            channelInfoUIModel?.let {
                playerView.setChannelInfo(
                    if (it.number != null && it.number > 0) {
                        channelInfoUIModel.number.toString()
                    } else {
                        ""
                    },
                    channelInfoUIModel.logoUrl,
                    channelInfoUIModel.callSign ?: ""
                )

            } ?: run {
                // Without channel info, the channel layout is hidden and the title loses its
                // margin.
                playerView.deleteTitleMargin()
                playerView.channelLayoutVisibility(false)
            }
            playerView.setTitle(title)
            // A null subtitle leaves the view's current subtitle untouched.
            subTitle?.let { playerView.setSubTitle(it) }
        }
    }

    override fun bookmarkChangeListener(callBack: () -> Unit) {
        playerView.setBookmarkClickListener { callBack() }
    }

    override fun setBookmark(isBookmark: Boolean) {
        playerView.setBookmark(isBookmark)
    }

    override fun playStream(mediaStreamDto: MediaStreamDto) {
        // The view state is cleared before restrictions are computed, since restrictionsSetup
        // queries the view's watched ranges.
        playerView.clearPlayerState()
        restrictionsSetup(mediaStreamDto.mediaStream.trickModeRestriction)

        // The elvis branch fires streamErrorCallback when getMediaSource returns null, or when
        // this block's last expression evaluates to null.
        mediaSourceManager.getMediaSource(mediaStreamDto.mediaStream)?.let { mediaSource ->

            if (playerInitModelUI?.liveState?.isLive == true) {
                // Live streams start with no position, and any preview images left from a previous
                // stream are cleared.
                playerView.playStream(mediaSource)
                playerView.setEnabledStatusForSeekPreviews(false)
                seekPreviewManager.clearSeekPreviewImages()
            } else {
                // The stream's own resume position wins over the stored one, and negatives are
                // clamped: -500 starts at 0, while 12000 starts at 12000.
                val _resumePositionInMs =
                    mediaStreamDto.resumePositionInMs ?: resumePositionInMs
                playerView.playStream(
                    mediaSource,
                    if (_resumePositionInMs < 0L) 0L else _resumePositionInMs
                )
                // Seek previews are enabled only for VOD, SVOD and CRAVE_TV; every other content
                // type disables them.
                if (playerInitModelUI?.contentType in listOf(
                        ContentType.VOD,
                        ContentType.SVOD, ContentType.CRAVE_TV
                    )
                ) {
                    playerView.setEnabledStatusForSeekPreviews(true)
                    // A missing stream url leaves the seek previews without loaded images
                    mediaStreamDto.mediaStream.url?.let {
                        // The load runs on the IO dispatcher in GlobalScope, so none of this
                        // class's lifecycle methods cancel it.
                        GlobalScope.launch(Dispatchers.IO) {
                            seekPreviewManager.loadSeekPreviewImages(it)
                        }
                    }
                    // Makes this branch yield Unit; otherwise a null url would make the block
                    // yield null and wrongly trigger streamErrorCallback through the elvis below.
                    Unit
                } else {
                    playerView.setEnabledStatusForSeekPreviews(false)
                }
            }
        } ?: streamErrorCallback?.invoke()
    }

    override fun setLoadSeekPreviewImagesListener(callBack:suspend (String?)->ByteArray) {
        // Supplies the loader that seekPreviewManager calls to fetch image bytes for a stream url.
        seekPreviewManager.setLoadSeekPreviewImagesListener(callBack)
    }

    override fun setProgressUpdateListener(callBack: (Long, Long) -> Unit) {
        playerView.setProgressUpdateListener { currentPosition, duration ->
            restrictionsSetup(trickModeRestriction)
            playerInitModelUI?.liveState?.let {
                // The stream is reported as live only while the position is outside the watched
                // ranges: a live stream whose position is inside them is reported as not live.
                updateLiveState(
                    LiveStateUIModel(
                        it.isLive && !playerView.watchedRangesContainsPosition(),
                        it.isRestartAvailable
                    ), isStateLive = false
                )
            }
            // The caller's callback runs after the controls and live state are refreshed for this
            // tick.
            callBack(currentPosition, duration)
        }
    }

    override fun onPause() {
        // Lifecycle calls are forwarded to the view without any state change here.
        playerView.onPause()
    }

    override fun onResume() {
        playerView.onResume()
    }

    override fun onStop() {
        playerView.onStop()
    }

    override fun onDestroy() {
        playerView.onDestroy()
    }

    override fun setOnBackListener(callBack: () -> Unit) {
        playerView.setOnBackListener { callBack() }
    }

    override fun setStreamErrorListener(callBack: () -> Unit) {
        // Stored for playStream and also registered on the view, so view errors and missing media
        // sources reach the same callback.
        streamErrorCallback = callBack
        playerView.setStreamErrorListener { callBack() }
    }

    override fun setAudioLocaleChangeListener(callBack: (String?) -> Unit) {
        playerView.setAudioLocaleChangeListener { callBack(it) }
    }

    override fun setSubtitleLocaleChangeListener(callBack: (String?) -> Unit) {
        playerView.setSubTitlesLocaleChangeListener { callBack(it) }
    }

    override fun setOnNextButtonClickListener(callBack: () -> Unit) {
        playerView.setOnNextButtonClickListener { callBack() }
    }

    override fun setOnPreviousButtonClickListener(callBack: () -> Unit) {
        playerView.setOnPreviousButtonClickListener { callBack() }
    }

    override fun setSettings(playerSettings: PlayerSettingsUI) {
        playerView.setSettings(playerSettings)
    }

    override fun setSubtitlesEnableStatusChangeListener(callBack: (Boolean) -> Unit) {
        playerView.setSubtitlesEnableStatusChangeListener { callBack(it) }
    }

    override fun setCastStreamError(callBack: () -> Unit) {
        streamCastError = callBack
    }

    override fun setRestartStreamListener(callBack: () -> Unit) {
        playerView.setRestartStreamListener { callBack() }
    }

    override fun setRestartActionListener(callBack: () -> Unit) {
        playerView.setRestartActionListener { callBack() }
    }

    override fun setIPChangeListener(callBack: () -> Unit) {
        playerView.setIPChangeListener { callBack() }
    }

    private fun updateLiveState(liveStateUIModel: LiveStateUIModel, isStateLive: Boolean) {
        playerView.updateLiveState(liveStateUIModel, isStateLive)
    }

    private fun restrictionsSetup(trickModeRestriction: TrickModeRestriction?) {
        // Stored so the progress listener can re-apply the same restriction on later ticks.
        this.trickModeRestriction = trickModeRestriction
        // The view is asked about watched ranges 15 seconds ahead and, using -15, 15 seconds
        // behind. Both answers, plus whether the position is inside a watched range, gate the
        // restricted controls below.
        val hasNextSeek = playerView.watchedRangesSecondsAvailable(WATCHED_RANGE_NEXT_SECONDS_INTERVAL)
        val hasPreviousSeek = playerView.watchedRangesSecondsAvailable(WATCHED_RANGE_PREVIOUS_SECONDS_INTERVAL)
        val isProgramOldEnough = playerView.watchedRangesContainsPosition()

        playerInitModelUI?.let { model ->
            val isLiveNotReplaying = model.liveState?.isLive == true
            if (isLiveNotReplaying) {
                playerView.canForward(false, false, false)
                playerView.canRewind(false, false, false)
                playerView.canPlayOrPauseButtonVisible(false, false)
            } else {
                // Each restricted control is shown with isEnabled false, and its second flag is
                // true only when the position is in a watched range and a seek interval is
                // available in that direction. Controls that are not restricted get all three
                // flags true.
                when (trickModeRestriction) {
                    TrickModeRestriction.FAST_FORWARD -> {
                        playerView.canRewind(true, true, true)
                        playerView.canPlayOrPauseButtonVisible(true, true)
                        playerView.canForward(
                            true,
                            isProgramOldEnough && hasNextSeek,
                            isEnabled=false
                        )
                    }

                    TrickModeRestriction.REWIND -> {
                        playerView.canForward(true, true, true)
                        playerView.canPlayOrPauseButtonVisible(true, true)
                        playerView.canRewind(
                            true,
                            isProgramOldEnough && hasPreviousSeek,
                            isEnabled=false
                        )
                    }

                    TrickModeRestriction.FAST_FORWARD_AND_REWIND -> {
                        playerView.canPlayOrPauseButtonVisible(true, true)
                        playerView.canForward(
                            true,
                            isProgramOldEnough && hasNextSeek,
                            isEnabled=false
                        )
                        playerView.canRewind(
                            true,
                            isProgramOldEnough && hasPreviousSeek,
                            isEnabled=false
                        )
                    }

                    TrickModeRestriction.PAUSE -> {
                        // With only PAUSE restricted, seeking stays fully enabled, and
                        // play/pause's second flag follows isProgramOldEnough alone.
                        playerView.canForward(true, true, true)
                        playerView.canRewind(true, true, true)
                        playerView.canPlayOrPauseButtonVisible(true, isProgramOldEnough)

                    }

                    TrickModeRestriction.FAST_FORWARD_AND_PAUSE -> {
                        playerView.canRewind(true, true, true)
                        playerView.canForward(
                            true,
                            isProgramOldEnough && hasNextSeek,
                            isEnabled=false
                        )
                        playerView.canPlayOrPauseButtonVisible(true, isProgramOldEnough)
                    }

                    TrickModeRestriction.REWIND_AND_PAUSE -> {
                        playerView.canForward(true, true, true)
                        playerView.canRewind(
                            true,
                            isProgramOldEnough && hasPreviousSeek,
                            isEnabled=false
                        )
                        playerView.canPlayOrPauseButtonVisible(true, isProgramOldEnough)
                    }

                    TrickModeRestriction.FAST_FORWARD_AND_REWIND_AND_PAUSE -> {
                        playerView.canForward(
                            true,
                            isProgramOldEnough && hasNextSeek,
                            isEnabled=false
                        )
                        playerView.canRewind(
                            true,
                            isProgramOldEnough && hasPreviousSeek,
                            isEnabled=false
                        )
                        playerView.canPlayOrPauseButtonVisible(true, isProgramOldEnough)
                    }

                    else -> {
                        playerView.canForward(true, true, true)
                        playerView.canRewind(true, true, true)
                        playerView.canPlayOrPauseButtonVisible(true, true)
                    }
                }
            }
        } ?: run {
            // No init model yet, so every control is hidden and disabled.
            playerView.canForward(false, false, false)
            playerView.canRewind(false, false, false)
            playerView.canPlayOrPauseButtonVisible(false, false)
        }
    }

    companion object{
        /**
         * Offsets in seconds passed to watchedRangesSecondsAvailable; the negative value looks
         * backwards from the position.
         */
        private const val WATCHED_RANGE_NEXT_SECONDS_INTERVAL = 15
        private const val WATCHED_RANGE_PREVIOUS_SECONDS_INTERVAL = -15
    }
}
