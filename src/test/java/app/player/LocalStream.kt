/*
 * Builds tiny silent media files and a looper pump for Robolectric playback tests. writeSilentWav
 * and writeSilentHls only write bytes to disk. Tests then serve the folder over HTTP and hand the
 * URLs to the player. runMainLooperUntil is what lets that playback happen: the main looper is
 * paused under Robolectric, so player callbacks and Dispatchers.Main coroutines advance only while
 * it is idled.
 */
package app.player

import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Writes [durationMs] (half a second unless given) of 16-bit stereo silence at 44.1 kHz as a WAV file, a stream ExoPlayer plays without a decoder. */
fun writeSilentWav(file: File, durationMs: Int = 500) {
    // Byte count of the sample data is 44,100 frames a second times 4 bytes a frame (two 16-bit
    // channels), scaled by the duration. For 500 ms that is 4,410 × 4 × 500 / 100 = 88,200 bytes.
    // Dividing 44,100 by 10 first is exact, so no rounding is lost.
    val data = 44_100 / 10 * 4 * durationMs / 100
    // Writes the 44-byte header, little-endian as WAV requires. The RIFF size is 36 + data, the
    // whole file less its first 8 bytes. Next comes a 16-byte fmt chunk with format 1 (PCM), 2
    // channels, the rate, a byte rate of rate × 4, a block align of 4 and 16 bits. The data
    // chunk's length comes last.
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(2).putInt(44_100).putInt(44_100 * 4).putShort(4).putShort(16)
        .put("data".toByteArray()).putInt(data)
    // Zeroed 16-bit signed samples are silence, so the payload is just an empty array.
    file.writeBytes(header.array() + ByteArray(data))
}

/**
 * Writes a one-segment HLS stream of [durationMs] of silence into [folder]: NAME.m3u8 (a finished media playlist)
 * and NAME.mp4, fragmented MP4 of 16-bit stereo PCM at 44.1 kHz ('sowt'), which ExoPlayer plays without a decoder.
 */
fun writeSilentHls(folder: File, name: String, durationMs: Int = 500) {
    // Counts the sample frames in the single fragment: 500 ms gives 22,050 frames, and at 4 bytes
    // each that is 88,200 bytes of media data.
    val frames = 44_100 * durationMs / 1000
    // ByteBuffer is big-endian unless told otherwise, which is the byte order MP4 boxes use.
    fun ints(vararg v: Int) = ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()
    // Every box is a 4-byte size that counts its own 8-byte header, then the 4-character type,
    // then its parts in order. Nesting box calls therefore yields correct sizes at every level.
    fun box(type: String, vararg parts: ByteArray): ByteArray = ByteArrayOutputStream().apply {
        write(ints(8 + parts.sumOf { it.size })); write(type.toByteArray()); parts.forEach { write(it) }
    }.toByteArray()
    val sampleEntry = box("sowt", ints(0, 1), ints(0, 0), ints(0x0002_0010, 0, 44_100 shl 16))
    val stbl = box("stbl", box("stsd", ints(0, 1), sampleEntry), box("stts", ints(0, 0)), box("stsc", ints(0, 0)),
        box("stsz", ints(0, 0, 0)), box("stco", ints(0, 0)))
    val mdia = box("mdia", box("mdhd", ints(0, 0, 0, 44_100, 0, 0x55C4_0000)),
        box("hdlr", ints(0, 0), "soun".toByteArray(), ints(0, 0, 0), ByteArray(1)), box("minf", stbl))
    val moov = box("moov", box("mvhd", ints(0, 0, 0, 1000, 0), ByteArray(80)),
        box("trak", box("tkhd", ints(7, 0, 0, 1, 0, 0), ByteArray(60)), mdia), box("mvex", box("trex", ints(0, 1, 1, 0, 0, 0))))
    // The fragment header is a function of its trun data offset, so it can be sized before the
    // offset is known.
    fun moof(dataOffset: Int) = box("moof", box("mfhd", ints(0, 1)),
        box("traf", box("tfhd", ints(0x02_0000, 1)), box("trun", ints(0x301, 1, dataOffset, frames, frames * 4))))
    // The offset written into trun is the moof's length plus the 8-byte mdat header. The moof has
    // the same length whatever offset it holds, so building it once with 0 measures it. The offset
    // then lands on the first sample byte of mdat.
    File(folder, "$name.mp4").writeBytes(box("ftyp", "isom".toByteArray(), ints(0), "isom".toByteArray()) + moov +
        moof(moof(0).size + 8) + box("mdat", ByteArray(frames * 4)))
    // The playlist lists the one segment with its length in seconds (0.5 for the default). It
    // closes with EXT-X-ENDLIST, so it is a finished list that is not reloaded.
    File(folder, "$name.m3u8").writeText("#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXTINF:${durationMs / 1000.0},\n$name.mp4\n#EXT-X-ENDLIST\n")
}

/** Runs the paused main looper (and with it the players and Dispatchers.Main) until [condition] holds, for at most a minute. */
fun runMainLooperUntil(condition: () -> Boolean) {
    // Wall-clock deadline. The loop returns silently when it passes, so callers assert the state
    // themselves afterwards.
    val end = System.currentTimeMillis() + 60_000
    while (!condition() && System.currentTimeMillis() < end) {
        // Each pass moves the looper's clock 50 ms and runs whatever fell due. It then sleeps a
        // little real time so player threads that load data off the main thread can make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}
