package ca.pridadex.preview_thumbnails

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

/**
 * The seek bar's preview pictures of a stream: one strip of equal square frames, loaded through the
 * listener from the stream's address, a frame for every [SECONDS_PER_FRAME] seconds.
 */
class SeekPreviewImagesManager {
    private var loadListener: (suspend (String?) -> ByteArray)? = null

    @Volatile
    private var strip: Bitmap? = null

    fun setLoadSeekPreviewImagesListener(listener: suspend (String?) -> ByteArray) {
        loadListener = listener
    }

    suspend fun loadSeekPreviewImages(url: String) {
        // If no listener is set, or the listener throws, the previous strip stays.
        val bytes = runCatching { loadListener?.invoke(url) }.getOrNull() ?: return
        // decodeByteArray returns null for bytes it cannot decode, which leaves no strip.
        strip = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun clearSeekPreviewImages() {
        strip = null
    }

    /** Shows the frame of [second] in [scrubber]'s picture; nothing when no strip is loaded. */
    fun getSeekPreviewImage(scrubber: ImageView, second: Long) {
        val strip = strip ?: return
        val size = strip.height.takeIf { it > 0 } ?: return
        // Frames sit side by side, each as wide as the strip is high. A 900×90 strip holds 10
        // frames, covering seconds 0 to 99.
        val frames = strip.width / size
        if (frames == 0) return
        // A second past the strip shows the last frame: second 125 gives frame 12, which becomes
        // 9.
        val frame = (second / SECONDS_PER_FRAME).toInt().coerceIn(0, frames - 1)
        scrubber.setImageBitmap(Bitmap.createBitmap(strip, frame * size, 0, size, size))
    }

    companion object {
        private const val SECONDS_PER_FRAME = 10
    }
}
