/*
 * Delays audio by writing delayMs worth of zero bytes ahead of the first input after each flush,
 * then copying input bytes through unchanged. onFlush computes the byte count from the current
 * input format and arms it as pending. queueInput writes the pending bytes in chunks of up to 4096
 * from the zero buffer. A delay of 0 or less keeps the processor inactive.
 */
package app.player;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

public final class DelayAudioProcessor extends BaseAudioProcessor {
    /**
     * Read by onConfigure and updateDelayBytes, so a new value applies only from the next
     * configure and flush.
     */
    public int delayMs;
    public int delayBytes;
    /**
     * Count of silence bytes still to write before input. It is set at each flush and counted down
     * in queueInput.
     */
    public int pendingBytes;
    /**
     * Nothing writes to this array, so it holds only zero bytes and serves as the source of
     * silence.
     */
    public final byte[] pendingBuffer = new byte[4096];

    public final void updateDelayBytes() {
        AudioProcessor.AudioFormat inputAudioFormat = this.inputAudioFormat;
        Y4.k_2.e("inputAudioFormat", inputAudioFormat);
        // Bytes = (delayMs × sampleRate / 1000) whole frames × bytesPerFrame, computed in long to avoid int
        // overflow; 100 ms at 48000 Hz with 4-byte frames gives 19200. Result is 0 when any factor
        // is non-positive or the format is unset.
        int bytes = (this.delayMs <= 0 || inputAudioFormat.equals(AudioProcessor.AudioFormat.NOT_SET) || inputAudioFormat.bytesPerFrame <= 0 || inputAudioFormat.sampleRate <= 0) ? 0 : (int) (((long) this.delayMs * inputAudioFormat.sampleRate / 1000L) * inputAudioFormat.bytesPerFrame);
        this.delayBytes = bytes;
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) {
        Y4.k_2.f("inputAudioFormat", audioFormat);
        if (this.delayMs <= 0) {
            AudioProcessor.AudioFormat audioFormat2 = AudioProcessor.AudioFormat.NOT_SET;
            Y4.k_2.e("NOT_SET", audioFormat2);
            return audioFormat2;
        }
        int encoding = audioFormat.encoding;
        if (encoding == 2 || encoding == 4 || encoding == 21 || encoding == 22) {
            // The format is returned unchanged because this processor only prepends bytes.
            return audioFormat;
        }
        AudioProcessor.AudioFormat audioFormat3 = AudioProcessor.AudioFormat.NOT_SET;
        Y4.k_2.e("NOT_SET", audioFormat3);
        return audioFormat3;
    }

    @Override
    public final void onFlush() {
        // Media3's flush makes the pending input format current before calling onFlush, so the
        // delay is computed for the newly configured format.
        updateDelayBytes();
        this.pendingBytes = this.delayBytes;
    }

    @Override
    public final void onReset() {
        this.delayBytes = 0;
        this.pendingBytes = 0;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        Y4.k_2.f("inputBuffer", byteBuffer);
        int remaining = byteBuffer.remaining();
        // The buffer is sized for pending silence plus input so one buffer holds both. With 19200
        // pending bytes, the loop writes 4096 four times and then 2816.
        ByteBuffer output = replaceOutputBuffer(this.pendingBytes + remaining);
        Y4.k_2.e("replaceOutputBuffer(...)", output);
        // Write the pending delay as zeroed bytes before the input.
        while (true) {
            int pending = this.pendingBytes;
            if (pending <= 0) {
                break;
            }
            byte[] buffer = this.pendingBuffer;
            int count = Math.min(pending, buffer.length);
            output.put(buffer, 0, count);
            this.pendingBytes -= count;
        }
        // Copies all the input after the silence, leaving the input buffer fully consumed.
        output.put(byteBuffer);
        output.flip();
    }
}
