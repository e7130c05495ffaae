/*
 * Holds its own copy of a byte array and compares, hashes and prints instances by content, so two
 * instances with equal bytes are equal and share a hash code.
 */
package app.bytes;

import app.math.DensityUtils;

import java.util.Arrays;

public final class ImmutableBytes {
    public final byte[] bytes;

    /**
     * Copies the first length bytes of copyFrom; a length above copyFrom.length makes arraycopy
     * throw, and a negative length fails when the array is allocated.
     */
    public ImmutableBytes(byte[] copyFrom, int length) {
        this.bytes = new byte[length];
        System.arraycopy(copyFrom, 0, this.bytes, 0, length);
    }

    public static ImmutableBytes of(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ImmutableBytes(data, data.length);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImmutableBytes)) {
            return false;
        }
        ImmutableBytes that = (ImmutableBytes) other;
        return Arrays.equals(that.bytes, this.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        return "Bytes(" + DensityUtils.formatBytes(this.bytes) + ")";
    }
}
