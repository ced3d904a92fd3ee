package ca.pridadex.cast.ui

import android.widget.ImageView
import ca.pridadex.cast.R
import ca.pridadex.domain.enums.TrickModeRestriction
import com.bumptech.glide.Glide
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// TrickModeRestriction's bits: 1 fast forward, 2 rewind, 4 pause; none sent restricts nothing
internal val TrickModeRestriction?.allowsForward get() = ((this?.value ?: 0) and 1) == 0
internal val TrickModeRestriction?.allowsRewind get() = ((this?.value ?: 0) and 2) == 0
internal val TrickModeRestriction?.allowsPause get() = ((this?.value ?: 0) and 4) == 0

/** A controller's time: a clock time for epoch seconds, else (a timeline from 0) the time into the item. */
internal fun castTime(seconds: Long, timelineStart: Long): String =
    if (timelineStart != 0L) {
        // A nonzero start means epoch seconds, shown in the device's zone on a 12-hour clock, e.g.
        // 02:30 PM. Otherwise, 3725 seconds reads 1:02:05.
        Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("hh:mm a"))
    } else {
        "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

internal fun ImageView.loadCastImage(url: String?) {
    // A null URL shows the placeholder directly; while a URL loads, Glide shows the same
    // placeholder.
    if (url == null) setImageResource(R.drawable.cast_image)
    else Glide.with(this).load(url).placeholder(R.drawable.cast_image).into(this)
}
