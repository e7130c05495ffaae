/*
 * Remixes audio to a chosen channel count in a Media3 processor chain by wrapping a
 * ChannelMixingAudioProcessor. setTargetChannels must run before configure, because onConfigure
 * reads it to build a fresh mixer. onConfigure either installs that mixer as the delegate or
 * returns NOT_SET so the processor is bypassed. Input, output, end of stream and flush go to the
 * delegate only while active.
 */
package com.syrora.player

import androidx.media3.common.audio.AudioProcessor.AudioFormat
import androidx.media3.common.audio.BaseAudioProcessor
import androidx.media3.common.audio.ChannelMixingAudioProcessor
import androidx.media3.common.audio.ChannelMixingMatrix
import androidx.media3.common.util.UnstableApi
import java.nio.ByteBuffer

@UnstableApi
class TargetChannelMixer : BaseAudioProcessor() {
    private var targetChannels = 0
    private var active = false
    private var ended = false
    private var delegate: ChannelMixingAudioProcessor = ChannelMixingAudioProcessor()

    fun setTargetChannels(targetChannelCount: Int) {
        // Negative counts become 0, which onConfigure treats like any value below 2: no remixing.
        targetChannels = targetChannelCount.coerceAtLeast(0)
    }

    override fun onConfigure(inputAudioFormat: AudioFormat): AudioFormat {
        active = false
        // Example: a target of 2 with 6-channel input builds a 6-to-2 matrix, while a target of 2
        // with stereo input, or a target of 0 or 1, passes audio through unchanged.
        if (targetChannels < 2 || inputAudioFormat.channelCount == targetChannels) {
            return AudioFormat.NOT_SET
        }
        return try {
            val mixer = ChannelMixingAudioProcessor()
            mixer.putChannelMixingMatrix(
                ChannelMixingMatrix.create(inputAudioFormat.channelCount, targetChannels)
            )
            val configured = mixer.configure(inputAudioFormat)
            if (configured == AudioFormat.NOT_SET) configured else {
                // The delegate is swapped only after a successful configure, so a failed attempt
                // keeps the old mixer but leaves active false.
                delegate = mixer
                active = true
                configured
            }
        } catch (e: Exception) {
            AudioFormat.NOT_SET
        }
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        if (!active) {
            // Marks the whole buffer as consumed so the caller does not submit it again.
            inputBuffer.position(inputBuffer.limit())
            return
        }
        delegate.queueInput(inputBuffer)
    }

    override fun getOutput(): ByteBuffer = if (active) delegate.getOutput() else super.getOutput()

    /**
     * Reports ended only after end of stream was queued and, while mixing, after the delegate has
     * drained.
     */
    override fun isEnded(): Boolean = ended && (!active || delegate.isEnded)

    override fun onQueueEndOfStream() {
        ended = true
        if (active) {
            delegate.queueEndOfStream()
        }
    }

    override fun onFlush() {
        ended = false
        if (active) {
            delegate.flush()
        }
    }

    override fun onReset() {
        ended = false
        delegate.reset()
    }
}
