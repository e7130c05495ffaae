/*
 * Applies soft-knee compression to 16-bit or float PCM, lowering loud passages above a fixed
 * threshold. Each sample updates one envelope follower shared by all interleaved channels.
 * compress then maps the envelope level to a gain in decibels. onConfigure, onFlush and onReset
 * clear the envelope, so a new stream starts from silence.
 */
package com.syrora.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.pow

class NightModeCompressor : BaseAudioProcessor() {
    private val thresholdDb: Float = -18f
    private val ratio: Float = 4f
    private val kneeDb: Float = 6f
    private var sampleRate: Int = 0
    private var envelope: Float = 0f

    override fun onConfigure(format: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        // Falls back to 48000 Hz when the format has no rate; envelopeCoefficient does the same.
        sampleRate = if (format.sampleRate > 0) format.sampleRate else 48000
        envelope = 0f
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
                val sample = input.float
                val compressed = compress(sample)
                out.putFloat(compressed)
            }
        } else {
            while (input.remaining() >= 2) {
                // Scaled to about -1..1, so the same dB curve applies as for float input.
                val sample = input.short / 32768f
                val compressed = compress(sample) * 32767f
                out.putShort(compressed.coerceIn(-32768f, 32767f).toInt().toShort())
            }
        }
        input.position(input.limit())
        out.flip()
    }

    override fun onFlush() {
        envelope = 0f
    }

    override fun onReset() {
        envelope = 0f
        sampleRate = 0
    }

    private fun compress(sample: Float): Float {
        val amp = abs(sample)
        // At 48 kHz these are about 0.9897 for the 2 ms attack and 0.99986 for the 150 ms release,
        // so the envelope rises fast and falls slowly.
        val attackCoeff = envelopeCoefficient(2f)
        val releaseCoeff = envelopeCoefficient(150f)
        envelope = if (amp > envelope) {
            attackCoeff * envelope + (1f - attackCoeff) * amp
        } else {
            releaseCoeff * envelope + (1f - releaseCoeff) * amp
        }
        // Returning early for a near-silent envelope keeps the logarithm below away from zero.
        if (envelope <= 1e-6f) return sample
        val levelDb = 20f * (kotlin.math.ln(envelope.toDouble()) / kotlin.math.ln(10.0)).toFloat()
        // Below -21 dB the gain is unchanged. Above -15 dB the 4:1 slope applies, so a level of -6
        // dB loses 9 dB. In between, a quadratic knee meets both ends and gives -2.25 dB at -15.
        val gainDb = if (levelDb <= thresholdDb - kneeDb / 2f) {
            0f
        } else if (levelDb >= thresholdDb + kneeDb / 2f) {
            -(levelDb - thresholdDb) * (ratio - 1f) / ratio
        } else {
            val delta = levelDb - thresholdDb + kneeDb / 2f
            -((ratio - 1f) / ratio) * (delta * delta) / (2f * kneeDb)
        }
        val gain = 10.0.pow((gainDb / 20f).toDouble()).toFloat()
        return sample * gain
    }

    private fun envelopeCoefficient(ms: Float): Float {
        val rate = if (sampleRate > 0) sampleRate else 48000
        val seconds = ms / 1000f
        return exp(-1f / (seconds * rate).toDouble()).toFloat()
    }
}
