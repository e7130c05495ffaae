/*
 * Delays PCM audio by a set number of milliseconds by putting digital silence in front of it.
 * setDelayMs turns the delay into a byte count for the current input format. onFlush re-arms the
 * whole count. queueInput writes all pending silence ahead of the next input bytes in one output
 * buffer. With zero delay or a non-PCM encoding, onConfigure leaves the processor inactive.
 */
package com.syrora.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer

class DelayAudioProcessor : BaseAudioProcessor() {
    private var delayMs: Int = 0
    private var targetSilenceBytes: Int = 0
    /**
     * Silence still to be written; the next queueInput call writes all of it.
     */
    private var pendingSilenceBytes: Int = 0
    private val zeroChunk = ByteArray(4096)

    /**
     * Negative delays become zero. A new delay takes effect on the next buffer, as pending silence
     * adjusted by the difference from the previous delay.
     */
    fun setDelayMs(value: Int) {
        delayMs = value.coerceAtLeast(0)
        val previousTargetSilenceBytes = targetSilenceBytes
        recalculateTargetSilence()
        // Raising the delay from 100 to 150 ms at 48 kHz with 4-byte frames adds 9600 bytes;
        // lowering it cannot take back silence already played, so the total stops at zero.
        pendingSilenceBytes =
            (pendingSilenceBytes + targetSilenceBytes - previousTargetSilenceBytes).coerceAtLeast(0)
    }

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        if (delayMs <= 0) {
            return AudioProcessor.AudioFormat.NOT_SET
        }
        return when (inputAudioFormat.encoding) {
            C.ENCODING_PCM_16BIT,
            C.ENCODING_PCM_FLOAT,
            C.ENCODING_PCM_24BIT,
            C.ENCODING_PCM_32BIT -> inputAudioFormat
            else -> AudioProcessor.AudioFormat.NOT_SET
        }
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        val inBytes = inputBuffer.remaining()
        val outBuffer = replaceOutputBuffer(pendingSilenceBytes + inBytes)
        while (pendingSilenceBytes > 0) {
            val chunk = minOf(pendingSilenceBytes, zeroChunk.size)
            outBuffer.put(zeroChunk, 0, chunk)
            pendingSilenceBytes -= chunk
        }
        outBuffer.put(inputBuffer)
        outBuffer.flip()
    }

    override fun onFlush() {
        recalculateTargetSilence()
        pendingSilenceBytes = targetSilenceBytes
    }

    override fun onReset() {
        targetSilenceBytes = 0
        pendingSilenceBytes = 0
    }

    /**
     * Example: 100 ms at 48000 Hz with 4-byte frames gives 4800 frames, so 19200 bytes; the
     * division truncates to whole frames.
     */
    private fun recalculateTargetSilence() {
        val format = inputAudioFormat
        if (delayMs <= 0 || format == AudioProcessor.AudioFormat.NOT_SET || format.bytesPerFrame <= 0 ||
            format.sampleRate <= 0
        ) {
            targetSilenceBytes = 0
            return
        }
        // Whole frames only, so the silence never splits a frame.
        targetSilenceBytes = (delayMs.toLong() * format.sampleRate / 1000L * format.bytesPerFrame).toInt()
    }
}
