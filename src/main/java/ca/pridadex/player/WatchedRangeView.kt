/*
 * Draws each stored range as a full-height rectangle, scaled from seconds to pixels; setRanges
 * replaces ranges and length, then asks for a redraw.
 */
package ca.pridadex.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ca.pridadex.domain.dto.RewindRange

/**
 * The watched ranges drawn along the timeline, each as a bar over its share of the stream's length.
 */
class WatchedRangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint().apply { color = WATCHED_COLOR }
    private var ranges: List<RewindRange> = emptyList()
    private var durationSeconds = 0L

    fun setRanges(ranges: List<RewindRange>, durationSeconds: Long) {
        this.ranges = ranges
        this.durationSeconds = durationSeconds
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero or negative length draws nothing and avoids dividing by zero.
        if (durationSeconds <= 0) return
        // 1000 px over 5400 s: range 540..1080 s spans 100..200 px.
        val scale = width.toFloat() / durationSeconds
        ranges.forEach { canvas.drawRect(it.start * scale, 0f, it.end * scale, height.toFloat(), paint) }
    }

    companion object {
        private const val WATCHED_COLOR = 0x99FFFFFF.toInt()
    }
}
