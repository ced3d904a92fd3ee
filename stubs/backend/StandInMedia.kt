// Stand-in media (not real content): the stream the stand-in backend's stream answers point at, made here in code.
// Each item plays as a silent WAV of the item's length (8-bit mono PCM at 1000 Hz, about 1 KB a second), written
// as it is sent.
package stubs.backend

import mockwebserver3.MockResponse
import mockwebserver3.MockResponseBody
import okio.BufferedSink

internal object StandInMedia {
    private const val SAMPLE_RATE = 1000
    private const val HEADER_SIZE = 44
    private const val SILENCE: Byte = 0x80.toByte()

    /** The response for `media/(play|restart)/<type>/<id>.wav`: a silent stream of [seconds]. */
    fun wav(seconds: Int): MockResponse = MockResponse.Builder().code(200).addHeader("Content-Type", "audio/wav")
        .body(WavBody(seconds.coerceAtLeast(1) * SAMPLE_RATE)).build()

    private class WavBody(private val samples: Int) : MockResponseBody {
        override val contentLength: Long get() = HEADER_SIZE + samples.toLong()

        override fun writeTo(sink: BufferedSink) {
            sink.writeUtf8("RIFF").writeIntLe(HEADER_SIZE - 8 + samples).writeUtf8("WAVE")
            sink.writeUtf8("fmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1)
                .writeIntLe(SAMPLE_RATE).writeIntLe(SAMPLE_RATE).writeShortLe(1).writeShortLe(8)
            sink.writeUtf8("data").writeIntLe(samples)
            val chunk = ByteArray(SAMPLE_RATE) { SILENCE }
            var left = samples
            while (left > 0) {
                val n = minOf(left, chunk.size)
                sink.write(chunk, 0, n)
                left -= n
            }
        }
    }
}
