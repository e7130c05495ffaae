package app.player

import android.os.Looper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Writes [durationMs] (half a second unless given) of 16-bit stereo silence at 44.1 kHz as a WAV file, a stream ExoPlayer plays without a decoder. */
fun writeSilentWav(file: File, durationMs: Int = 500) {
    val data = 44_100 / 10 * 4 * durationMs / 100
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(2).putInt(44_100).putInt(44_100 * 4).putShort(4).putShort(16)
        .put("data".toByteArray()).putInt(data)
    file.writeBytes(header.array() + ByteArray(data))
}

/** Runs the paused main looper (and with it the players and Dispatchers.Main) until [condition] holds, for at most a minute. */
fun runMainLooperUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}
