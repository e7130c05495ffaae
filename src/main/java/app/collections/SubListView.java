/*
 * Presents a window of a SourceList as a list. Each index is checked against this view's size and
 * shifted by offset before it reaches the source. A nested subList makes a new view on the same
 * source with offsets added together, rather than wrapping this view.
 */
package app.collections;

import app.io.closeable.DbQueryUtil;

import java.util.List;

public final class SubListView extends AbstractCollectionList {
    public final SourceList source;
    public final int offset;
    public final int size;

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        DbQueryUtil.checkIndex(index, getSize());
        return source.get(offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        DbQueryUtil.checkRange(fromIndex, toIndex, getSize());
        // Bounds are relative to this view, so adding offset maps them onto the source. For
        // example, offset 5 with subList(1, 3) builds a view over source indices 6 to 8, with size
        // 2.
        int size = offset;
        return new SubListView(source, fromIndex + size, toIndex + size);
    }

    public SubListView(SourceList source, int i, int i2) {
        this.source = source;
        this.offset = i;
        DbQueryUtil.checkRange(i, i2, source.getSize());
        // The size is derived once from the bounds and never tracks later changes in the source's
        // size.
        this.size = i2 - i;
    }
}
