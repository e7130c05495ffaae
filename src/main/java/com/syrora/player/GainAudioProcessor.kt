/*
 * Scales 16-bit or float PCM samples by a gain set in decibels. setGainDb turns the gain once into
 * a linear factor, and queueInput multiplies it into each sample. At exactly 0 dB the processor
 * stays inactive.
 */
package com.syrora.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import kotlin.math.pow

class GainAudioProcessor : BaseAudioProcessor() {
    private var gainDb: Float = 0f
    private var gain: Float = 1f

    fun setGainDb(db: Float) {
        gainDb = db.coerceIn(-18f, 18f)
        // Example: 6 dB gives a factor of about 1.995, and -18 dB about 0.126.
        gain = 10.0.pow((gainDb / 20f).toDouble()).toFloat()
    }

    override fun onConfigure(format: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        if (gainDb == 0f) return AudioProcessor.AudioFormat.NOT_SET
        return when (format.encoding) {
            C.ENCODING_PCM_16BIT, C.ENCODING_PCM_FLOAT -> format
            else -> AudioProcessor.AudioFormat.NOT_SET
        }
    }

    override fun queueInput(input: ByteBuffer) {
        val format = inputAudioFormat
        val out = replaceOutputBuffer(input.remaining())
        if (format.encoding == C.ENCODING_PCM_FLOAT) {
            while (input.remaining() >= 4) {
                val v = input.float * gain
                out.putFloat(v)
            }
        } else {
            while (input.remaining() >= 2) {
                val v = input.short * gain
                // Only 16-bit output is clamped; 20000 times 1.995 would give 39900 and is held at
                // 32767.
                out.putShort(v.coerceIn(-32768f, 32767f).toInt().toShort())
            }
        }
        input.position(input.limit())
        out.flip()
    }
}
