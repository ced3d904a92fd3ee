/*
 * Wraps one SimpleExoPlayer, built in initPlayer and released in onDestroy, under its own control
 * bindings, and implements PlayerViewInterface for the screen that drives it. The screen registers
 * callbacks through the set…Listener methods; the view keeps them and calls them from the player
 * listener, the network callback and the one-second ticker. Every player call goes through the
 * nullable player, so playStream, pause and resume do nothing until initPlayer has run. The can…
 * methods set flags that the click and seek handlers check before moving the position. One
 * DefaultTrackSelector holds the audio, subtitle and language preferences for the settings panel
 * and the language lists.
 */
package ca.pridadex.player

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.ui_models.LiveStateUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.ui_models.PlayerSettingsUI
import ca.pridadex.domain.ui_models.PlayerUpdateUIDto
import ca.pridadex.player.databinding.PlayerBinding
import ca.pridadex.player.databinding.PlayerCheckMarkRadioButtonBinding
import ca.pridadex.player.databinding.PlayerControllerBinding
import ca.pridadex.player.manager.PlayerViewInterface
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import java.time.ZonedDateTime

/**
 * The player: ExoPlayer's video surface (kept out of screenshots) under the player's own controls (top bar,
 * control panel, timeline, settings). It ticks the progress every second while a stream is ready.
 */
class SecuredPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), PlayerViewInterface {

    private val binding = PlayerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Inflated after the video binding, so the controls sit above the video in this FrameLayout.
     */
    val controller = PlayerControllerBinding.inflate(LayoutInflater.from(context), this, true)
    private val timeline get() = controller.timelineLayout
    private val panel get() = controller.controlPanel
    private val topBar get() = controller.topBar

    /**
     * Handed to the player in initPlayer, so every parameter change made here reaches whichever
     * player is built.
     */
    private val trackSelector = DefaultTrackSelector(context)
    /**
     * Null before initPlayer and after onDestroy.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Set by setLive; while true, seek-bar drags are ignored and an ended stream asks the screen
     * to restart.
     */
    private var isLive = false
    private var watchedRanges: List<RewindRange> = emptyList()
    /**
     * These three flags change only through canForward, canRewind and canPlayOrPauseButtonVisible;
     * until then they are false, so forward, rewind and pause do nothing.
     */
    private var forwardUsable = false
    private var rewindUsable = false
    private var pauseAllowed = false

    private var progressListener: ((Long, Long) -> Unit)? = null
    private var streamErrorListener: (() -> Unit)? = null
    private var restartStreamListener: (() -> Unit)? = null
    private var ipChangeListener: (() -> Unit)? = null
    private var audioLocaleListener: ((String?) -> Unit)? = null
    private var subtitlesLocaleListener: ((String?) -> Unit)? = null
    private var subtitlesEnableListener: ((Boolean) -> Unit)? = null
    private var seekPreviewListener: ((ImageView, Long) -> Unit)? = null

    /**
     * Reposts itself every TICK_MS whatever the state but updates only while the player is ready,
     * so buffering or a missing player just waits for the next round.
     */
    private val ticker = object : Runnable {
        override fun run() {
            player?.takeIf { it.playbackState == Player.STATE_READY }?.let { tick(it) }
            postDelayed(this, TICK_MS)
        }
    }

    /**
     * The first report only records the addresses; a later report with a different address list
     * calls the IP-change listener, posted onto the view's thread. For example [a], then [a], then
     * [b] fires once, on [b].
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        private var addresses: List<Any>? = null
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            val now = linkProperties.linkAddresses.map { it.address }
            if (addresses != null && addresses != now) post { ipChangeListener?.invoke() }
            addresses = now
        }
    }

    init {
        (binding.playerView.videoSurfaceView as? SurfaceView)?.setSecure(true)
        // The view's own control layer replaces ExoPlayer's built-in controller.
        binding.playerView.useController = false
        binding.nextCloseButton.isVisible = false
        binding.progressBar.isVisible = false
        controller.settings.root.isVisible = false
        controller.playerCarouselView.isVisible = false
        topBar.settingsButton.setOnClickListener { controller.settings.root.isVisible = true }
        controller.settings.settingsCloseButton.setOnClickListener { controller.settings.root.isVisible = false }
        // Turning the switch on enables the text renderer; off disables it. Both tell the screen.
        controller.settings.subtitlesSwitch.setOnCheckedChangeListener { _, isChecked ->
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(C.TRACK_TYPE_TEXT, !isChecked))
            subtitlesEnableListener?.invoke(isChecked)
        }
        panel.playPauseButton.setOnClickListener {
            // A playing stream pauses only if pause is allowed, while a stopped one always plays,
            // so a locked pause never blocks starting.
            player?.let { if (it.isPlaying && pauseAllowed) it.pause() else if (!it.isPlaying) it.play() }
        }
        panel.forwardButton.setOnClickListener { if (forwardUsable) seekBy(SEEK_STEP_MS) }
        panel.rewindButton.setOnClickListener { if (rewindUsable) seekBy(-SEEK_STEP_MS) }
        // Toggles between zoom and fit; any other mode goes to zoom.
        timeline.binding.zoomButton.setOnClickListener {
            binding.playerView.resizeMode = if (binding.playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        // Hands the thumbnail view and the previewed position to the screen's listener, which
        // supplies the image.
        timeline.binding.seekProgress.setPreviewLoader { position, _ ->
            seekPreviewListener?.invoke(timeline.binding.thumbnailImageView, position)
        }
        timeline.binding.seekProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The bar's progress is in seconds, so progress 90 seeks to 90_000 ms, but only if the
            // flag for that direction (forward or rewind against the current position) is set.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val player = player ?: return
                if (isLive) return
                val target = seekBar.progress * 1000L
                if (if (target > player.currentPosition) forwardUsable else rewindUsable) player.seekTo(target)
            }
        })
        // A tap anywhere on the player shows or hides the whole control layer.
        setOnClickListener { controller.root.isVisible = !controller.root.isVisible }
    }

    override fun initPlayer(playerInitModelUI: PlayerInitModelUI) {
        // Built once; later calls only refresh the live state. The listener is attached here so
        // player events reach the controls.
        if (player == null) {
            player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build().also {
                it.addListener(playerListener)
                binding.playerView.player = it
            }
        }
        setLive(playerInitModelUI)
    }

    override fun updatePlayer(playerUpdateDto: PlayerUpdateUIDto) = setLive(playerUpdateDto.playerInitModel)

    private fun setLive(model: PlayerInitModelUI) {
        // A missing live state counts as not live.
        isLive = model.liveState?.isLive == true
        timeline.setLive(isLive)
    }

    override fun setProvideSeekPreviewImageListener(listener: (scrubber: ImageView, second: Long) -> Unit) {
        seekPreviewListener = listener
    }

    override fun setTimeLineInfo(startTime: ZonedDateTime, endTime: ZonedDateTime, resumePositionInMs: Long, reviewsTimeInSecond: Long) =
        timeline.setTimes(startTime, endTime, reviewsTimeInSecond)

    override fun setChannelInfo(number: String, logoUrl: String?, callSign: String) {
        topBar.channelLayout.isVisible = true
        topBar.channelNumber.text = number
        topBar.callSign.text = callSign
        Glide.with(this).load(logoUrl).into(topBar.channelLogo)
    }

    /**
     * Drops the title's start margin, as when no channel block sits before it.
     */
    override fun deleteTitleMargin() = topBar.title.updateLayoutParams<MarginLayoutParams> { marginStart = 0 }

    override fun channelLayoutVisibility(isVisible: Boolean) {
        topBar.channelLayout.isVisible = isVisible
    }

    override fun setTitle(title: String) {
        topBar.title.text = title
    }

    override fun setSubTitle(subTitle: String) {
        topBar.subTitle.text = subTitle
    }

    override fun setBookmarkClickListener(listener: () -> Unit) = topBar.bookmarkButton.setOnClickListener { listener() }

    override fun setBookmark(isBookmark: Boolean) {
        topBar.bookmarkButton.isSelected = isBookmark
        // The description names what a tap will do, so it flips with the bookmark state.
        topBar.bookmarkButton.contentDescription =
            context.getString(if (isBookmark) R.string.player_remove_bookmark else R.string.player_add_bookmark)
    }

    /**
     * Stops and empties the player but keeps it for the next playStream.
     */
    override fun clearPlayerState() {
        player?.stop()
        player?.clearMediaItems()
    }

    override fun playStream(mediaSource: MediaSource) {
        player?.run {
            setMediaSource(mediaSource)
            start()
        }
    }

    /**
     * Same as the single-argument form but playback begins at positionMs.
     */
    override fun playStream(mediaSource: MediaSource, positionMs: Long) {
        player?.run {
            setMediaSource(mediaSource, positionMs)
            start()
        }
    }

    /**
     * Prepares, then plays as soon as ready; removing the ticker before posting it keeps only one
     * running however often streams are started.
     */
    private fun SimpleExoPlayer.start() {
        prepare()
        playWhenReady = true
        removeCallbacks(ticker)
        post(ticker)
    }

    override fun setEnabledStatusForSeekPreviews(isEnabled: Boolean) {
        timeline.binding.seekProgress.isPreviewEnabled = isEnabled
    }

    override fun setProgressUpdateListener(listener: (currentPosition: Long, duration: Long) -> Unit) {
        progressListener = listener
    }

    /** Shows the previous and next buttons where there is an item to play before or after this one. */
    fun showPreviousAndNext(previous: Boolean, next: Boolean) {
        panel.previousButton.isVisible = previous
        panel.nextButton.isVisible = next
    }

    /** The ranges watched before (from the server): seeking inside them is allowed even where it is restricted. */
    fun setWatchedRanges(ranges: List<RewindRange>) {
        watchedRanges = ranges
        timeline.setWatchedRanges(ranges)
    }

    /**
     * 0 without a player; division truncates, so 1999 ms is second 1.
     */
    private fun positionSeconds() = (player?.currentPosition ?: 0L) / 1000

    /**
     * Both range ends are inclusive: with 100..200, second 200 matches.
     */
    override fun watchedRangesContainsPosition(): Boolean = positionSeconds().let { p -> watchedRanges.any { p in it.start..it.end } }

    /**
     * True only if the whole span from now to now plus seconds fits inside one range; negative
     * seconds look back. At 150 with range 100..200, -30 checks 120..150 (true) and +60 checks
     * 150..210 (false).
     */
    override fun watchedRangesSecondsAvailable(seconds: Int): Boolean {
        val position = positionSeconds()
        val from = minOf(position, position + seconds)
        val to = maxOf(position, position + seconds)
        return watchedRanges.any { it.start <= from && to <= it.end }
    }

    override fun updateLiveState(liveStateUIModel: LiveStateUIModel, isStateLive: Boolean) {
        // Shown only where restart is available; its description says restart while live by either
        // flag, else go live.
        timeline.binding.restartOrLiveTvButton.isVisible = liveStateUIModel.isRestartAvailable
        timeline.binding.restartOrLiveTvButton.contentDescription =
            context.getString(if (liveStateUIModel.isLive || isStateLive) R.string.player_restart else R.string.player_go_live)
    }

    override fun onPause() {
        player?.pause()
    }

    override fun onResume() {
        player?.play()
        // The ticker restarts only with a player; removing it first keeps a single one.
        if (player != null) {
            removeCallbacks(ticker)
            post(ticker)
        }
    }

    /**
     * Stops ticking and pauses without releasing, so onResume can carry on.
     */
    override fun onStop() {
        removeCallbacks(ticker)
        player?.pause()
    }

    override fun onDestroy() {
        removeCallbacks(ticker)
        // Released and cleared, so later calls do nothing until initPlayer builds a new player.
        player?.release()
        player = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The network callback runs only while the view is attached to a window.
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onDetachedFromWindow() {
        context.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        super.onDetachedFromWindow()
    }

    override fun setOnBackListener(listener: () -> Unit) = topBar.closeButton.setOnClickListener { listener() }

    override fun setStreamErrorListener(listener: () -> Unit) {
        streamErrorListener = listener
    }

    override fun setOnNextButtonClickListener(listener: () -> Unit) = panel.nextButton.setOnClickListener { listener() }

    override fun setOnPreviousButtonClickListener(listener: () -> Unit) = panel.previousButton.setOnClickListener { listener() }

    override fun setRestartStreamListener(listener: () -> Unit) {
        restartStreamListener = listener
    }

    override fun setRestartActionListener(listener: () -> Unit) =
        timeline.binding.restartOrLiveTvButton.setOnClickListener { listener() }

    override fun setIPChangeListener(listener: () -> Unit) {
        ipChangeListener = listener
    }

    override fun setAudioLocaleChangeListener(listener: (String?) -> Unit) {
        audioLocaleListener = listener
    }

    override fun setSubTitlesLocaleChangeListener(listener: (String?) -> Unit) {
        subtitlesLocaleListener = listener
    }

    override fun setSettings(playerSettings: PlayerSettingsUI) {
        // Applies the audio, subtitle language and subtitle on/off preferences in one update.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setPreferredAudioLanguage(playerSettings.audioLocale)
                .setPreferredTextLanguage(playerSettings.subtitleLocale)
                .setRendererDisabled(C.TRACK_TYPE_TEXT, !playerSettings.isSubtitlesEnabled)
        )
        // If this changes the switch, its listener runs too, reapplying the renderer flag and
        // calling the subtitle listener.
        controller.settings.subtitlesSwitch.isChecked = playerSettings.isSubtitlesEnabled
    }

    override fun setSubtitlesEnableStatusChangeListener(listener: (Boolean) -> Unit) {
        subtitlesEnableListener = listener
    }

    override fun canForward(isVisible: Boolean, isAllowed: Boolean, isEnabled: Boolean) {
        // Usable means visible and either enabled or allowed: visible, not allowed but enabled is
        // usable; hidden never is.
        forwardUsable = isVisible && (isEnabled || isAllowed)
        show(panel.forwardButton, isVisible, forwardUsable)
    }

    override fun canRewind(isVisible: Boolean, isAllowed: Boolean, isEnabled: Boolean) {
        rewindUsable = isVisible && (isEnabled || isAllowed)
        show(panel.rewindButton, isVisible, rewindUsable)
    }

    override fun canPlayOrPauseButtonVisible(isVisible: Boolean, isAllowed: Boolean) {
        pauseAllowed = isVisible && isAllowed
        // Stays usable while nothing is playing (or with no player), so a paused stream can always
        // be started.
        show(panel.playPauseButton, isVisible, pauseAllowed || player?.isPlaying != true)
    }

    /**
     * An unusable button stays visible if asked but is disabled and dimmed to DISABLED_ALPHA.
     */
    private fun show(button: ImageView, isVisible: Boolean, isUsable: Boolean) {
        button.isVisible = isVisible
        button.isEnabled = isUsable
        button.alpha = if (isUsable) 1f else DISABLED_ALPHA
    }

    private fun seekBy(deltaMs: Long) {
        // Clamped at zero so a rewind near the start seeks to 0; forward has no clamp here.
        player?.let { it.seekTo((it.currentPosition + deltaMs).coerceAtLeast(0)) }
    }

    private fun tick(player: SimpleExoPlayer) {
        // The timeline gets the duration clamped at zero, since ExoPlayer reports C.TIME_UNSET
        // while it is unknown; the progress listener gets the raw value.
        timeline.update(player.currentPosition, player.duration.coerceAtLeast(0), isLive)
        progressListener?.invoke(player.currentPosition, player.duration)
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // The spinner shows only while buffering; a live stream that ends asks the screen to
            // restart it.
            binding.progressBar.isVisible = state == Player.STATE_BUFFERING
            if (state == Player.STATE_ENDED && isLive) restartStreamListener?.invoke()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Selected state picks the icon; the description names the action a tap performs.
            panel.playPauseButton.isSelected = isPlaying
            panel.playPauseButton.contentDescription =
                context.getString(if (isPlaying) R.string.player_pause else R.string.player_play)
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Every playback error goes straight to the screen; nothing is retried here.
            streamErrorListener?.invoke()
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            // Both language lists are rebuilt whenever the stream's tracks change.
            fillLanguages(controller.settings.audioRadioGroup, C.TRACK_TYPE_AUDIO) { audioLocaleListener?.invoke(it) }
            fillLanguages(controller.settings.subtitlesRadioGroup, C.TRACK_TYPE_TEXT) { subtitlesLocaleListener?.invoke(it) }
        }
    }

    /** One check-mark choice per language the stream offers for the track type; a choice is preferred from then on. */
    private fun fillLanguages(group: RadioGroup, trackType: Int, onChosen: (String?) -> Unit) {
        // Cleared first so lists don't pile up; with no mapped track info the group stays empty.
        group.removeAllViews()
        val mapped = trackSelector.currentMappedTrackInfo ?: return
        // Gathers the language of every format in every renderer of this type, skipping formats
        // without one; distinct keeps first-seen order, so en, fr, en gives en, fr.
        val languages = (0 until mapped.rendererCount).filter { mapped.getRendererType(it) == trackType }.flatMap { renderer ->
            val groups = mapped.getTrackGroups(renderer)
            (0 until groups.length).flatMap { g -> (0 until groups[g].length).mapNotNull { groups[g].getFormat(it).language } }
        }.distinct()
        languages.forEach { language ->
            val button: RadioButton = PlayerCheckMarkRadioButtonBinding.inflate(LayoutInflater.from(context), group, false).root
            button.text = language
            // A choice sets the preferred language for this track type only, then tells the
            // screen.
            button.setOnClickListener {
                trackSelector.setParameters(
                    if (trackType == C.TRACK_TYPE_AUDIO) trackSelector.buildUponParameters().setPreferredAudioLanguage(language)
                    else trackSelector.buildUponParameters().setPreferredTextLanguage(language)
                )
                onChosen(language)
            }
            group.addView(button)
        }
    }

    companion object {
        /**
         * One tick per second; forward and rewind step 15 s.
         */
        private const val TICK_MS = 1000L
        private const val SEEK_STEP_MS = 15_000L
        private const val DISABLED_ALPHA = 0.4f
    }
}
