/*
 * Wrapper around an int array with element-wise equality, a list-style hash and bracketed text
 * output. The constructor stores the caller's array itself, so later writes to that array change
 * this object's contents, hash and text.
 */
package collect.ints;

import work.runner.ContentTypeSets;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    /**
     * Shared zero-length instance.
     */
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
    public final int[] array;
    public final int size;

    public ImmutableIntArray(int[] iArr) {
        int length;
        length = iArr.length;
        this.array = iArr;
        this.size = length;
    }

    @Override
    public final boolean equals(Object receiver) {
        if (receiver == this) {
            return true;
        }
        if (!(receiver instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray immutableIntArray2;
        int size;
        int i;
        immutableIntArray2 = (ImmutableIntArray) receiver;
        size = this.size;
        if (immutableIntArray2.size != size) {
            return false;
        }
        // The sizes already match, so each index check in this loop passes.
        i = 0;
        while (i < size) {
            ContentTypeSets.checkElementIndex(i, size);
            int value = this.array[i];
            ContentTypeSets.checkElementIndex(i, immutableIntArray2.size);
            if (value != immutableIntArray2.array[i]) {
                return false;
            }
            i = i + 1;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2;
        int i;
        final int[] array = this.array;
        // Same formula as Arrays.hashCode: [2, 3] gives (1*31+2)*31+3 = 1026, and an empty array
        // gives 1.
        i = 1;
        i2 = 0;
        while (i2 < size) {
            i = i * 0x1f + array[i2];
            i2 = i2 + 1;
        }
        return i;
    }

    @Override
    public final String toString() {
        int i;
        int i2;
        StringBuilder obj;
        i = this.size;
        if (i == 0) {
            return "[]";
        }
        // Five chars per element is only the starting capacity, and the builder grows as needed;
        // [1, 2] prints as "[1, 2]".
        obj = new StringBuilder(i * 5);
        obj.append('[');
        obj.append(this.array[0]);
        i2 = 1;
        while (i2 < i) {
            obj.append(", ");
            obj.append(this.array[i2]);
            i2 = i2 + 1;
        }
        obj.append(']');
        return obj.toString();
    }
}
