// Stand-in media (not real content): the stream the stand-in backend's stream answers point at, made here in code.
// Each item plays as a silent MP3 of the item's length: constant-bitrate MPEG-2 Layer III frames (8 kbit/s, 24 kHz,
// mono, 24 bytes each, about 1 KB a second) with empty side information, written as they are sent.
package stubs.backend

import mockwebserver3.MockResponse
import mockwebserver3.MockResponseBody
import okio.BufferedSink

internal object StandInMedia {
    // sync, MPEG-2, Layer III, no CRC | 8 kbit/s, 24 kHz, no padding | mono
    private val FRAME = ByteArray(24).also { byteArrayOf(0xFF.toByte(), 0xF3.toByte(), 0x14, 0xC0.toByte()).copyInto(it) }
    // 576 samples a frame at 24 kHz
    private const val FRAMES_PER_3_SECONDS = 125

    /** The response for `media/(play|restart)/<type>/<id>.mp3`: a silent stream of [seconds]. */
    fun mp3(seconds: Int): MockResponse = MockResponse.Builder().code(200).addHeader("Content-Type", "audio/mpeg")
        .body(Mp3Body(seconds.coerceAtLeast(1).toLong() * FRAMES_PER_3_SECONDS / 3)).build()

    private class Mp3Body(private val frames: Long) : MockResponseBody {
        override val contentLength: Long get() = frames * FRAME.size

        override fun writeTo(sink: BufferedSink) {
            for (i in 0 until frames) sink.write(FRAME)
        }
    }
}
