/*
 * Compresses 16-bit or float PCM sample by sample. An envelope follower tracks the level, and a
 * soft-knee curve (−18 dB threshold, 4:1 ratio, 6 dB knee) turns that level into a gain in dB that
 * scales the sample. onConfigure records the sample rate behind the envelope time constants, and
 * configure, flush and reset zero the envelope. All interleaved channels share a single envelope.
 */
package app.player;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

import util.CatalogLookup;

public final class CompressorAudioProcessor extends BaseAudioProcessor {
    public final float kneeWidthDb;
    public final float ratio;
    public int sampleRate;
    /**
     * Envelope of absolute sample values, in the units passed to compress. It carries across
     * buffers until a configure, flush or reset zeroes it.
     */
    public float smoothedPower;
    public final float thresholdDb;

    public CompressorAudioProcessor() {
        this.thresholdDb = -18.0f;
        this.ratio = 4.0f;
        this.kneeWidthDb = 6.0f;
    }

    /**
     * Turns a time constant in milliseconds into a per-sample smoothing factor, 1 − e^(−1 /
     * (ms/1000 × rate)). At 48000 Hz, 2 ms spans 96 samples and gives about 0.0104, while 150 ms
     * spans 7200 samples and gives about 0.00014. A rate of 0 or less falls back to 48000.
     */
    public final float coefficientFor(float f) {
        int rate = this.sampleRate;
        return 1.0f - ((float) Math.exp(-1.0 / ((f / 1000.0f) * (rate <= 0 ? 48000 : rate))));
    }

    public final float compress(float f) {
        float fAbs = Math.abs(f);
        float fastCoefficient = coefficientFor(2.0f);
        float slowCoefficient = coefficientFor(150.0f);
        float previous = this.smoothedPower;
        // Rising levels follow the 2 ms attack and falling levels the 150 ms release, so peaks are
        // caught fast and gain recovers slowly.
        if (fAbs > previous) {
            this.smoothedPower = (previous * (1.0f - fastCoefficient)) + (fastCoefficient * fAbs);
        } else {
            this.smoothedPower = (previous * (1.0f - slowCoefficient)) + (slowCoefficient * fAbs);
        }
        // At or below 1e-6 the sample passes unchanged, which also keeps the log below away from
        // zero.
        if (this.smoothedPower <= 1.0E-6f) {
            return f;
        }
        // Converts the envelope to decibels as 20·log10, so an envelope of 0.5 gives about −6.02
        // dB.
        float levelDb = (((float) Math.log(this.smoothedPower)) * 20.0f) / ((float) Math.log(10.0));
        float threshold = this.thresholdDb;
        float knee = this.kneeWidthDb;
        // Gain change in dB with a soft knee around the threshold.
        float gainDb;
        if (levelDb <= threshold - (knee / 2.0f)) {
            gainDb = 0.0f;
        } else {
            float ratio = this.ratio;
            // Above the knee the gain is −(level − threshold)·(ratio − 1)/ratio. At −6.02 dB that
            // is −11.98 × 3/4 ≈ −8.99 dB, a factor of about 0.355.
            if (levelDb >= (knee / 2.0f) + threshold) {
                gainDb = ((ratio - 1.0f) * (-(levelDb - threshold))) / ratio;
            } else {
                // Inside the knee, from −21 to −15 dB, the gain grows quadratically. At exactly
                // −18 dB, overKnee is 3 and the gain is 9 × (−0.75) / 12 ≈ −0.56 dB.
                float overKnee = (knee / 2.0f) + (levelDb - threshold);
                gainDb = ((overKnee * overKnee) * (-(ratio - 1.0f) / ratio)) / (knee * 2.0f);
            }
        }
        return f * ((float) Math.pow(10.0, gainDb / 20.0f));
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) {
        Y4.k_2.f("format", audioFormat);
        int rate = audioFormat.sampleRate;
        this.sampleRate = rate <= 0 ? 48000 : rate;
        this.smoothedPower = 0.0f;
        int encoding = audioFormat.encoding;
        // Only encoding 2, read as 16-bit shorts, and encoding 4, read as floats, are processed.
        // Anything else returns NOT_SET and leaves the processor inactive.
        if (encoding == 2 || encoding == 4) {
            return audioFormat;
        }
        AudioProcessor.AudioFormat audioFormat2 = AudioProcessor.AudioFormat.NOT_SET;
        Y4.k_2.e("NOT_SET", audioFormat2);
        return audioFormat2;
    }

    @Override
    public final void onFlush() {
        this.smoothedPower = 0.0f;
    }

    @Override
    public final void onReset() {
        this.smoothedPower = 0.0f;
        // With sampleRate at zero, coefficientFor falls back to 48000 until the next configure.
        this.sampleRate = 0;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        Y4.k_2.f("input", byteBuffer);
        AudioProcessor.AudioFormat inputAudioFormat = this.inputAudioFormat;
        Y4.k_2.e("inputAudioFormat", inputAudioFormat);
        ByteBuffer output = replaceOutputBuffer(byteBuffer.remaining());
        Y4.k_2.e("replaceOutputBuffer(...)", output);
        if (inputAudioFormat.encoding == 4) {
            while (byteBuffer.remaining() >= 4) {
                output.putFloat(compress(byteBuffer.getFloat()));
            }
        } else {
            while (byteBuffer.remaining() >= 2) {
                // Each short is divided by 32768, compressed, multiplied by 32767 and clamped.
                // With no gain change, −32768 becomes −1.0 and comes back as −32767.
                output.putShort((short) (int) CatalogLookup.clamp(compress(byteBuffer.getShort() / 32768.0f) * 32767.0f, -32768.0f, 32767.0f));
            }
        }
        // Leftover bytes that do not form a whole sample are skipped by moving the position to the
        // limit.
        byteBuffer.position(byteBuffer.limit());
        output.flip();
    }
}
