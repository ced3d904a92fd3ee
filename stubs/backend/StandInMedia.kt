// Stand-in media (not real content): the stream the stand-in backend's stream answers point at, made here in code.
// Each item plays as a silent MP3 of the item's length: constant-bitrate MPEG-2 Layer III frames (8 kbit/s, 24 kHz,
// mono, 24 bytes each, about 1 KB a second) with empty side information, written as they are sent. Beside it, its seek
// previews: a PNG strip of plain square frames, one for every 10 seconds of the item (the app's SeekPreviewImagesManager
// interval), in two alternating colours.
package stubs.backend

import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import mockwebserver3.MockResponse
import mockwebserver3.MockResponseBody
import okio.Buffer
import okio.BufferedSink

internal object StandInMedia {
    // sync, MPEG-2, Layer III, no CRC | 8 kbit/s, 24 kHz, no padding | mono
    private val FRAME = ByteArray(24).also { byteArrayOf(0xFF.toByte(), 0xF3.toByte(), 0x14, 0xC0.toByte()).copyInto(it) }
    // 576 samples a frame at 24 kHz
    private const val FRAMES_PER_3_SECONDS = 125

    /** The response for `media/(play|restart)/<type>/<id>.mp3`: a silent stream of [seconds]. */
    fun mp3(seconds: Int): MockResponse = MockResponse.Builder().code(200).addHeader("Content-Type", "audio/mpeg")
        .body(Mp3Body(seconds.coerceAtLeast(1).toLong() * FRAMES_PER_3_SECONDS / 3)).build()

    const val PREVIEW_SECONDS = 10
    private const val PREVIEW_SIZE = 32
    // ARGB: blue, then amber
    val PREVIEW_COLOURS = intArrayOf(0xFF1565C0.toInt(), 0xFFFFA000.toInt())

    /** The response for `media/(play|restart)/<type>/<id>.png`: the seek previews of a stream of [seconds]. */
    fun seekPreviews(seconds: Int): MockResponse {
        val frames = (seconds.coerceAtLeast(1) + PREVIEW_SECONDS - 1) / PREVIEW_SECONDS
        val strip = BufferedImage(frames * PREVIEW_SIZE, PREVIEW_SIZE, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until strip.width) for (y in 0 until PREVIEW_SIZE) strip.setRGB(x, y, PREVIEW_COLOURS[x / PREVIEW_SIZE % 2])
        val png = Buffer().also { ImageIO.write(strip, "png", it.outputStream()) }
        return MockResponse.Builder().code(200).addHeader("Content-Type", "image/png").body(png).build()
    }

    private class Mp3Body(private val frames: Long) : MockResponseBody {
        override val contentLength: Long get() = frames * FRAME.size

        override fun writeTo(sink: BufferedSink) {
            for (i in 0 until frames) sink.write(FRAME)
        }
    }
}
