/*
 * Multiplies every 16-bit or float PCM sample by scaledGain and clamps 16-bit results to the short
 * range. onConfigure decides whether the processor is active from gain, while queueInput
 * multiplies by scaledGain.
 */
package app.player;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

import util.CatalogLookup;

public final class GainAudioProcessor extends BaseAudioProcessor {
    public float gain;
    public float scaledGain;

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) {
        Y4.k_2.f("format", audioFormat);
        // A gain of exactly 0 returns NOT_SET, so the processor is inactive and the pipeline skips
        // it.
        if (this.gain == 0.0f) {
            AudioProcessor.AudioFormat audioFormat2 = AudioProcessor.AudioFormat.NOT_SET;
            Y4.k_2.e("NOT_SET", audioFormat2);
            return audioFormat2;
        }
        int encoding = audioFormat.encoding;
        if (encoding == 2 || encoding == 4) {
            return audioFormat;
        }
        AudioProcessor.AudioFormat audioFormat3 = AudioProcessor.AudioFormat.NOT_SET;
        Y4.k_2.e("NOT_SET", audioFormat3);
        return audioFormat3;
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
                output.putFloat(byteBuffer.getFloat() * this.scaledGain);
            }
        } else {
            while (byteBuffer.remaining() >= 2) {
                // Raw 16-bit values are scaled and clamped. For example, 20000 at a scaledGain of
                // 2.0 gives 40000 and is stored as 32767.
                output.putShort((short) (int) CatalogLookup.clamp(byteBuffer.getShort() * this.scaledGain, -32768.0f, 32767.0f));
            }
        }
        // Trailing bytes that are short of a whole sample are skipped.
        byteBuffer.position(byteBuffer.limit());
        output.flip();
    }
}
