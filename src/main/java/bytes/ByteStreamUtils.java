/*
 * Reads an InputStream to its end into a queue of ever larger buffers, then joins them into one
 * byte array. toByteArray fills each buffer fully before adding the next, and concatBuffers trims
 * or merges them to the count actually read.
 */
package bytes;

import app.io.closeable.DbQueryUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreamUtils {
    static {
        new NullOutputStream();
    }

    // Joins the queued buffers into a single array of totalLength bytes.
    public static byte[] concatBuffers(ArrayDeque queue, int totalLength) {
        byte[] first;
        if (queue.isEmpty()) {
            return new byte[0];
        }
        byte[] bArr = (byte[]) queue.remove();
        if (bArr.length == totalLength) {
            // If the first buffer is exactly the total length, it is returned without copying.
            return bArr;
        }
        int length = totalLength - bArr.length;
        // copyOf also truncates: a 128-byte first buffer with 100 bytes read yields 100 bytes and
        // skips the loop; with 300 read, 172 bytes then come from the next buffer.
        byte[] result = Arrays.copyOf(bArr, totalLength);
        while (length > 0) {
            first = (byte[]) queue.remove();
            int min = Math.min(length, first.length);
            System.arraycopy(first, 0, result, totalLength - length, min);
            length -= min;
        }
        return result;
    }

    // Reads the whole stream into growing buffers, up to the largest array size.
    public static byte[] toByteArray(InputStream in) throws IOException {
        in.getClass();
        int MAX_TOTAL_BYTES = 2147483639;
        ArrayDeque queue = new ArrayDeque(20);
        // highestOneBit(0) is 0, so this is 128; sizes then grow 128, 512, 2048, 8192, 16384 and
        // so on.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        while (totalRead < MAX_TOTAL_BYTES) {
            int remaining = Math.min(bufSize, MAX_TOTAL_BYTES - totalRead);
            byte[] buffer = new byte[remaining];
            queue.add(buffer);
            int offset = 0;
            while (offset < remaining) {
                int read = in.read(buffer, offset, remaining - offset);
                if (read != -1) {
                    offset += read;
                    totalRead += read;
                } else {
                    // totalRead counts only bytes actually read, so the last buffer's unread tail
                    // is dropped.
                    return concatBuffers(queue, totalRead);
                }
            }
            bufSize = DbQueryUtil.saturatedCast((long) bufSize * (bufSize < 4096 ? 4 : 2));
        }
        // The cap was reached; one more successful read means the input cannot fit in an array.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(queue, MAX_TOTAL_BYTES);
    }
}
