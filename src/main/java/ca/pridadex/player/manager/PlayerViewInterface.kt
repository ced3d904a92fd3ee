/*
 * Declares the calls the player's controller uses to drive its on-screen view. Plain calls push
 * stream, timeline, channel, title, bookmark and live-state data into the view. The set...Listener
 * calls hand the view callbacks for user actions and playback events. onPause, onResume, onStop
 * and onDestroy pass lifecycle events through, and the can... calls set the state of the seek and
 * play/pause controls.
 */
package ca.pridadex.player.manager

import android.widget.ImageView
import ca.pridadex.domain.ui_models.LiveStateUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.ui_models.PlayerSettingsUI
import ca.pridadex.domain.ui_models.PlayerUpdateUIDto
import com.google.android.exoplayer2.source.MediaSource
import java.time.ZonedDateTime

/**
 * The player's view as PlayerManagerImpl drives it. The can* calls take (shown, allowed by the watched
 * ranges, enabled): a button is usable when it is shown and either enabled or allowed.
 */
interface PlayerViewInterface {
    fun initPlayer(playerInitModelUI: PlayerInitModelUI)
    /**
     * The callback gets the scrubber's ImageView and the second being previewed, and it returns
     * Unit, so any preview has to be put into that ImageView by the callback itself.
     */
    fun setProvideSeekPreviewImageListener(listener: (scrubber: ImageView, second: Long) -> Unit)
    fun updatePlayer(playerUpdateDto: PlayerUpdateUIDto)
    fun setTimeLineInfo(startTime: ZonedDateTime, endTime: ZonedDateTime, resumePositionInMs: Long, reviewsTimeInSecond: Long)
    fun setChannelInfo(number: String, logoUrl: String?, callSign: String)
    fun deleteTitleMargin()
    fun channelLayoutVisibility(isVisible: Boolean)
    fun setTitle(title: String)
    fun setSubTitle(subTitle: String)
    fun setBookmarkClickListener(listener: () -> Unit)
    fun setBookmark(isBookmark: Boolean)
    fun clearPlayerState()
    fun playStream(mediaSource: MediaSource)
    /**
     * Like the one-argument overload, but the caller also gives a start position in milliseconds.
     */
    fun playStream(mediaSource: MediaSource, positionMs: Long)
    fun setEnabledStatusForSeekPreviews(isEnabled: Boolean)
    fun setProgressUpdateListener(listener: (currentPosition: Long, duration: Long) -> Unit)
    fun watchedRangesContainsPosition(): Boolean
    fun watchedRangesSecondsAvailable(seconds: Int): Boolean
    fun updateLiveState(liveStateUIModel: LiveStateUIModel, isStateLive: Boolean)
    fun onPause()
    fun onResume()
    fun onStop()
    fun onDestroy()
    fun setOnBackListener(listener: () -> Unit)
    fun setStreamErrorListener(listener: () -> Unit)
    fun setOnNextButtonClickListener(listener: () -> Unit)
    fun setOnPreviousButtonClickListener(listener: () -> Unit)
    fun setRestartStreamListener(listener: () -> Unit)
    fun setRestartActionListener(listener: () -> Unit)
    fun setIPChangeListener(listener: () -> Unit)
    fun setAudioLocaleChangeListener(listener: (String?) -> Unit)
    fun setSubTitlesLocaleChangeListener(listener: (String?) -> Unit)
    fun setSettings(playerSettings: PlayerSettingsUI)
    fun setSubtitlesEnableStatusChangeListener(listener: (Boolean) -> Unit)
    fun canForward(isVisible: Boolean, isAllowed: Boolean, isEnabled: Boolean)
    fun canRewind(isVisible: Boolean, isAllowed: Boolean, isEnabled: Boolean)
    /**
     * Unlike canForward and canRewind, this call takes no enabled flag, so only visibility and
     * permission reach the play/pause button.
     */
    fun canPlayOrPauseButtonVisible(isVisible: Boolean, isAllowed: Boolean)
}
