/*
 * Turns a playback position into seek-bar progress in whole seconds and keeps the timeline's
 * labels and watched bar in step with it. setTimes fixes the program's wall-clock bounds and a
 * seconds offset, setWatchedRanges stores ranges for later, and setLive swaps the live label for
 * the current-time label. Each update call then picks program mode (times known) or stream mode,
 * sets the bar's max and progress, and passes the stored ranges to the watched bar. Without times,
 * update rewrites the start and end labels from the stream on every call.
 */
package ca.pridadex.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.player.databinding.PlayerTimelineBinding
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The player's timeline: a program's start and end times (or the played and whole length of an item),
 * the seek bar with its previews, the watched ranges and the live mark.
 */
class PlayerTimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Public so the player view can reach the zoom, restart and seek-bar views directly.
     */
    val binding = PlayerTimelineBinding.inflate(LayoutInflater.from(context), this, true)

    private var startTime: ZonedDateTime? = null
    private var endTime: ZonedDateTime? = null
    /**
     * Added to the player's position outside live mode, so progress counts from program start:
     * 30_000 ms played with an offset of 600 gives 630 s.
     */
    private var reviewsTimeInSecond = 0L
    /**
     * Only stored here; they are drawn at the next update call, scaled to that call's length.
     */
    private var ranges: List<RewindRange> = emptyList()

    init {
        binding.seekProgress.attachPreviewView(binding.previewFrameLayout)
    }

    fun setTimes(startTime: ZonedDateTime, endTime: ZonedDateTime, reviewsTimeInSecond: Long) {
        this.startTime = startTime
        this.endTime = endTime
        this.reviewsTimeInSecond = reviewsTimeInSecond
        // Labels use the device's zone and a 12-hour clock with AM/PM.
        binding.startTimeTextView.text = TIME.format(startTime.withZoneSameInstant(ZoneId.systemDefault()))
        binding.endTimeTextView.text = TIME.format(endTime.withZoneSameInstant(ZoneId.systemDefault()))
    }

    fun setWatchedRanges(ranges: List<RewindRange>) {
        this.ranges = ranges
    }

    fun setLive(isLive: Boolean) {
        binding.floatingLiveText.isVisible = isLive
        binding.floatingCurrTime.isVisible = !isLive
    }

    /** Moves the seek bar: along the program when it has times (to now when live), else along the stream. */
    fun update(positionMs: Long, durationMs: Long, isLive: Boolean) {
        val start = startTime
        val end = endTime
        val (position, length) = if (start != null && end != null) {
            // Live progress is wall-clock time since start: start 20:00, now 20:45, so 2700 of a
            // 5400 s program.
            val played = if (isLive) Duration.between(start, ZonedDateTime.now()).seconds else positionMs / 1000 + reviewsTimeInSecond
            played to Duration.between(start, end).seconds
        } else {
            binding.startTimeTextView.text = clock(positionMs / 1000)
            binding.endTimeTextView.text = clock(durationMs / 1000)
            positionMs / 1000 to durationMs / 1000
        }
        binding.seekProgress.max = length.toInt().coerceAtLeast(0)
        // Clamped, so a live clock past the end or a negative offset still lands on the bar.
        binding.seekProgress.progress = position.toInt().coerceIn(0, binding.seekProgress.max)
        binding.floatingCurrTime.text = clock(position)
        binding.watchedRangeView.setRanges(ranges, length)
    }

    /**
     * 3725 gives "1:02:05", 125 gives "2:05", and a negative value gives an empty label.
     */
    private fun clock(seconds: Long) = if (seconds < 0) "" else
        if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
        else "%d:%02d".format(seconds / 60, seconds % 60)

    companion object {
        private val TIME = DateTimeFormatter.ofPattern("hh:mm a")
    }
}
