/*
 * Immutable triple of size, offset and easing that resolves to a LayoutSpecImpl with the same
 * three values and compares by all three.
 */
package app.layout;

import Y4.Intrinsics;

import app.settings.LayoutSpecImpl;

public final class SizeSpec implements Spec {
    public final int size;
    public final int offset;
    public final Easing easing;

    // Defaults constructor: the offset is 0, and bit 4 of the mask swaps in the standard easing.
    public SizeSpec(int size, Easing easing, int defaultsMask) {
        // A mask of 4 or 6 selects standardEasing; a mask of 0 or 2 keeps the given easing.
        this(size, 0, (defaultsMask & 4) != 0 ? AnimationDefaults.standardEasing : easing);
    }

    public SizeSpec(int size, int offset, Easing easing) {
        this.size = size;
        this.offset = offset;
        this.easing = easing;
    }

    @Override
    public final PlaybackUtils resolve(KeyHandler type) {
        // type is not consulted.
        return new LayoutSpecImpl(size, offset, easing);
    }

    @Override
    public final ResolvedSpec resolveDefault() {
        KeyHandler handler = KeyHandlerDefaults.defaultHandler;
        return new LayoutSpecImpl(size, offset, easing);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SizeSpec)) return false;
        SizeSpec o = (SizeSpec) other;
        return o.size == size && o.offset == offset && Intrinsics.areEqual(o.easing, easing);
    }

    @Override
    public final int hashCode() {
        int result = size;
        // easing must be non-null here because hashCode is called on it directly, while equals
        // accepts null.
        result = 31 * result + easing.hashCode();
        result = 31 * result + offset;
        return result;
    }
}
