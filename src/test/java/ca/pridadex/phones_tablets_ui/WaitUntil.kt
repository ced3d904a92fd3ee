package ca.pridadex.phones_tablets_ui

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The tests' wait: runs the main looper ([idle]) until [condition] holds, and fails after [seconds]. */
fun waitUntil(seconds: Int = 20, idle: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        // check throws IllegalStateException. With seconds = 0 it fails at once unless the
        // condition already holds.
        check(System.currentTimeMillis() < until) { "timed out" }
        idle()
        Thread.sleep(20)
    }
}
