/*
 * Wraps a Media3 ChannelMixingAudioProcessor to convert input audio to channelCount channels,
 * building a new mixer at each onConfigure that needs a change. The isMixingActive flag decides
 * where input, flush, end of stream and output go: to the wrapped mixer when active, otherwise to
 * the base class. Returning NOT_SET from onConfigure leaves this processor inactive, and the
 * Media3 pipeline then skips it.
 */
package app.player;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.audio.ChannelMixingAudioProcessor;
import androidx.media3.common.audio.ChannelMixingMatrix;

import java.nio.ByteBuffer;

public final class ChannelMixingProcessor extends BaseAudioProcessor {
    /**
     * Target channel count. Only onConfigure reads it, so a new value takes effect at the next
     * configure.
     */
    public int channelCount;
    public ChannelMixingAudioProcessor mixer;
    /**
     * True only after a mixer was built and configured to a real format. Output, end state, flush,
     * end of stream and input all branch on it.
     */
    public boolean isMixingActive;
    public boolean isInputEnded;

    @Override
    public final ByteBuffer getOutput() {
        ByteBuffer output;
        // While mixing, output buffers come from the wrapped mixer rather than from the base
        // class.
        if (this.isMixingActive) {
            output = this.mixer.getOutput();
        } else {
            output = super.getOutput();
        }
        Y4.k_2.e("getOutput(...)", output);
        return output;
    }

    @Override
    public final boolean isEnded() {
        // Reporting ended needs three things: the base class has ended, end of stream was queued
        // here and, when mixing, the mixer has drained too.
        if (super.isEnded() && this.isInputEnded) {
            return !this.isMixingActive || this.mixer.isEnded();
        }
        return false;
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat) {
        Y4.k_2.f("format", inputAudioFormat);
        // Cleared first so a skipped or failed configure leaves every call routed to the base
        // class instead of an older mixer.
        this.isMixingActive = false;
        int targetCount = this.channelCount;
        // Mixing is only used when a target of at least two channels differs from the input.
        if (targetCount < 2) {
            AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
            Y4.k_2.e("NOT_SET", notSet);
            return notSet;
        }
        if (inputAudioFormat.channelCount == targetCount) {
            AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
            Y4.k_2.e("NOT_SET", notSet);
            return notSet;
        }
        try {
            ChannelMixingAudioProcessor channelMixingAudioProcessor = new ChannelMixingAudioProcessor();
            // A mono input with a target of 2 gets a 1-to-2 matrix and a 2-channel output format.
            // Any exception from creating the matrix or configuring ends in the catch below.
            channelMixingAudioProcessor.putChannelMixingMatrix(ChannelMixingMatrix.create(inputAudioFormat.channelCount, targetCount));
            AudioProcessor.AudioFormat configuredFormat = channelMixingAudioProcessor.configure(inputAudioFormat);
            Y4.k_2.e("configure(...)", configuredFormat);
            // The wrapped mixer can decline the format itself, and then this processor stays
            // inactive as well.
            if (configuredFormat.equals(AudioProcessor.AudioFormat.NOT_SET)) {
                AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
                Y4.k_2.e("NOT_SET", notSet);
                return notSet;
            }
            // The mixer and the flag are set only after the wrapped processor has accepted the
            // format.
            this.mixer = channelMixingAudioProcessor;
            this.isMixingActive = true;
            return configuredFormat;
        } catch (Exception e) {
            AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
            return notSet;
        }
    }

    @Override
    public final void onFlush() {
        // Clearing the end flag makes isEnded report false until the next end of stream. The flush
        // is forwarded only to a mixer that is in use.
        this.isInputEnded = false;
        if (this.isMixingActive) {
            this.mixer.flush();
        }
    }

    @Override
    public final void onQueueEndOfStream() {
        this.isInputEnded = true;
        if (this.isMixingActive) {
            this.mixer.queueEndOfStream();
        }
    }

    @Override
    public final void onReset() {
        this.isInputEnded = false;
        // Resets whatever mixer is held, even one left from an earlier configure while
        // isMixingActive is false. The field is null until the first successful configure.
        ChannelMixingAudioProcessor channelMixingAudioProcessor = this.mixer;
        if (channelMixingAudioProcessor != null) {
            channelMixingAudioProcessor.reset();
        }
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        Y4.k_2.f("input", byteBuffer);
        // When not mixing, the input is marked consumed and no output is written.
        if (!this.isMixingActive) {
            byteBuffer.position(byteBuffer.limit());
            return;
        }
        this.mixer.queueInput(byteBuffer);
    }
}
