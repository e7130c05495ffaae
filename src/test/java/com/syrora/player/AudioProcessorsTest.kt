/*
 * Feeds short PCM buffers through the player's delay, night-mode and gain processors and reads
 * back what they output. Each processor is configured for 48 kHz stereo 16-bit and flushed before
 * any input. The run helper queues one buffer and drains the output at once, so each check sees
 * the result of exactly one queueInput.
 */
package com.syrora.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioProcessorsTest {
    private val stereo16 = AudioProcessor.AudioFormat(48_000, 2, C.ENCODING_PCM_16BIT)

    private fun BaseAudioProcessor.run(vararg samples: Short): ShortArray {
        // The buffer is direct and in native byte order, at two bytes per 16-bit sample. flip
        // makes the written samples readable before queueInput.
        val input = ByteBuffer.allocateDirect(samples.size * 2).order(ByteOrder.nativeOrder())
        samples.forEach { input.putShort(it) }
        input.flip()
        queueInput(input)
        val out = output.asShortBuffer()
        return ShortArray(out.remaining()).also { out.get(it) }
    }

    @Test
    fun delayPadsSilenceOnceAfterFlush() {
        val delay = DelayAudioProcessor()
        delay.setDelayMs(10)
        delay.configure(stereo16)
        delay.flush()
        // 10 ms at 48 kHz is 480 frames of 2 channels ahead of the first buffer only.
        val first = delay.run(7, 7)
        // 962 samples: 480 frames times 2 channels gives 960 zeros, plus the 2 input samples. The
        // second run gets no padding at all.
        assertEquals(962, first.size)
        assertEquals(0, first.take(960).count { it != 0.toShort() })
        assertEquals(listOf<Short>(7, 7), first.takeLast(2))
        assertEquals(listOf<Short>(5, 5), delay.run(5, 5).toList())
    }

    @Test
    fun nightModeLetsTheFirstLoudSampleThroughBeforeItsAttack() {
        val night = NightModeCompressor()
        night.configure(stereo16)
        night.flush()
        // After silence the 2 ms envelope has barely risen, so a half-scale sample keeps its level.
        assertEquals(listOf<Short>(16383), night.run(16384).toList())
    }

    @Test
    fun gainClampsSixteenBitAndStaysOffAtZeroDb() {
        val gain = GainAudioProcessor()
        gain.setGainDb(40f) // clamped to +18 dB, about 7.94 times
        gain.configure(stereo16)
        gain.flush()
        // At about 7.94 times, 100 becomes 794, while 20000 and -20000 would leave the 16-bit
        // range and are held at 32767 and -32768.
        assertEquals(listOf<Short>(794, 32767, -32768), gain.run(100, 20_000, -20_000).toList())

        val off = GainAudioProcessor()
        off.configure(stereo16)
        off.flush()
        // At the default gain the processor reports itself inactive, so Media3 passes audio around
        // it.
        assertFalse(off.isActive)
    }
}
