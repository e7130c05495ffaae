/*
 * Pairs a VOD item with a playback position and a duration in milliseconds, as a value that is
 * compared and hashed on all three fields.
 */
package app.home;

import com.syrora.data.db.entity.VodItemEntity;
import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtil;

public final class PlexHomeItemRef {
    public final VodItemEntity item;
    public final long positionMs;
    public final long durationMs;

    public PlexHomeItemRef(VodItemEntity item, long positionMs, long durationMs) {
        this.item = item;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlexHomeItemRef)) {
            return false;
        }
        PlexHomeItemRef o = (PlexHomeItemRef) other;
        VodItemEntity otherItem = o.item;
        if (!Intrinsics.areEqual(this.item, otherItem)) return false;
        long otherPositionMs = o.positionMs;
        // Positions must match to the millisecond, so the same item at a different playback point
        // is a different value.
        if (this.positionMs != otherPositionMs) return false;
        long otherDurationMs = o.durationMs;
        return this.durationMs == otherDurationMs;
    }

    @Override
    public final int hashCode() {
        // Hash: item.hashCode() * 31, then HashUtil.combineLong folds in positionMs with
        // multiplier 31, and Long.hashCode(durationMs) is added. That last term is (int)(d ^ (d
        // >>> 32)), which for a duration of 5000 ms is just 5000.
        int i = this.item.hashCode() * 31;
        int i2 = HashUtil.combineLong(i, this.positionMs, 31);
        return Long.hashCode(this.durationMs) + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlexHomeItemRef(item=");
        sb.append(this.item).append(", positionMs=").append(this.positionMs).append(", durationMs=").append(this.durationMs).append(")");
        return sb.toString();
    }
}
