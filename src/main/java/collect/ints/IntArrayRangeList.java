/*
 * Fixed-size List<Integer> view over the half-open slice [fromIndex, toIndex) of an int array,
 * sharing that array with its owner and with every sublist taken from it. Reads and set go
 * straight to the array, so a write through one view shows in every overlapping view. add and
 * remove fall back to AbstractList, which rejects them. Public indexes are relative and are
 * shifted by fromIndex before they touch the array.
 */
package collect.ints;

import work.runner.ContentTypeSets;

import app.io.closeable.DbQueryUtil;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayRangeList extends AbstractList<Integer> implements RandomAccess, Serializable {
    public final int[] array;
    /**
     * fromIndex and toIndex are absolute positions in array, and size is their difference.
     */
    public final int fromIndex;
    public final int toIndex;

    public IntArrayRangeList(int i, int i2, int[] iArr) {
        this.array = iArr;
        this.fromIndex = i;
        this.toIndex = i2;
    }

    @Override
    public final boolean contains(Object object) {
        // Searches only the slice; non-Integer arguments, null included, are never contained.
        if (object instanceof Integer && DbQueryUtil.indexOfRange(this.array, (Integer) object, this.fromIndex, this.toIndex) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object receiver) {
        if (receiver == this) {
            return true;
        }
        if (receiver instanceof IntArrayRangeList) {
            IntArrayRangeList rangeList = (IntArrayRangeList) receiver;
            int size = this.size();
            if (rangeList.size() != size) {
                return false;
            }
            int i = 0;
            while (i < size) {
                // Each side is offset by its own fromIndex, so slices at different positions
                // compare by content.
                if (this.array[i + this.fromIndex] != rangeList.array[i + rangeList.fromIndex]) {
                    return false;
                }
                i++;
            }
            return true;
        }
        // Any other List falls back to AbstractList equality, compared element by element.
        return super.equals(receiver);
    }

    @Override
    public final Integer get(int i) {
        ContentTypeSets.checkElementIndex(i, size());
        return Integer.valueOf(this.array[i + this.fromIndex]);
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode over Integers, so the hash agrees with equal lists of
        // other types.
        int i;
        int i2;
        i = 1;
        i2 = this.fromIndex;
        while (i2 < this.toIndex) {
            i = i * 0x1f + this.array[i2];
            i2++;
        }
        return i;
    }

    @Override
    public final int indexOf(Object object) {
        int i;
        int i2;
        if (object instanceof Integer) {
            i2 = this.fromIndex;
            i = DbQueryUtil.indexOfRange(this.array, (Integer) object, i2, this.toIndex);
            if (i >= 0) {
                // Converts the absolute hit to a list index: with fromIndex 3, a match at array
                // position 5 returns 2.
                return i - i2;
            }
        }
        return -1;
    }

    // Never empty: empty ranges are handed out as Collections.emptyList() by subList
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object object) {
        int i;
        if (object instanceof Integer) {
            int target = (Integer) object;
            // Scans backward from the slice's last slot, so the highest matching index is found
            // first.
            i = this.toIndex - 1;
            while (i >= this.fromIndex) {
                if (this.array[i] == target) {
                    return i - this.fromIndex;
                }
                i--;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final Integer set(int i, Integer num) {
        ContentTypeSets.checkElementIndex(i, size());
        int i2 = i + this.fromIndex;
        final int[] array = this.array;
        int result = array[i2];
        // Writes into the shared array, so the owner and any overlapping views see the new value.
        array[i2] = num;
        return Integer.valueOf(result);
    }

    @Override
    public final int size() {
        return this.toIndex - this.fromIndex;
    }

    @Override
    public final List<Integer> subList(int i, int i2) {
        // Bounds are checked against this view's size before any offsetting.
        ContentTypeSets.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            return Collections.emptyList();
        }
        // For example, with fromIndex 2, subList(1, 4) views array positions 3 to 5, with toIndex
        // 6.
        return new IntArrayRangeList(i + this.fromIndex, this.fromIndex + i2, this.array);
    }

    @Override
    public final String toString() {
        int i;
        StringBuilder obj;
        obj = new StringBuilder(size() * 5);
        obj.append('[');
        i = this.fromIndex;
        // Reads array[fromIndex] without a size check, relying on the view never being empty.
        obj.append(this.array[i]);
        while (true) {
            i++;
            if (i >= this.toIndex) {
                break;
            }
            obj.append(", ");
            obj.append(this.array[i]);
        }
        obj.append(']');
        return obj.toString();
    }
}
