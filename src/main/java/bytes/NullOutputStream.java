/*
 * Output stream that writes nowhere; its array methods still reject bad arguments.
 */
package bytes;

import work.runner.ContentTypeSets;

import java.io.OutputStream;

// Discards everything written; only the arguments are checked.
public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] bArr) {
        // getClass makes a null array fail with NullPointerException even though nothing is
        // written.
        bArr.getClass();
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        bArr.getClass();
        ContentTypeSets.checkPositionIndexes(i, i + i2, bArr.length);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
