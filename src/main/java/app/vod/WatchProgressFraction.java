/*
 * Turns a watch progress percentage into a fraction between 0 and 1 for its caller. Every kind
 * computes the same value: the percent divided by 100, clamped to that range.
 */
package app.vod;

import kotlin.jvm.functions.Function0;
import com.syrora.data.db.entity.WatchProgressEntity;

public final class WatchProgressFraction implements Function0 {
    /**
     * The kind only selects a switch branch; no branch gives a different result.
     */
    public final int kind;

    public final WatchProgressEntity entity;

    public WatchProgressFraction(WatchProgressEntity watchProgressEntity, int kind) {
        this.kind = kind;
        this.entity = watchProgressEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, 45 gives 0.45, 130 is clamped to 1.0 and -10 to 0.0.
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.entity.getProgressPercent() / 100.0f, 0.0f, 1.0f));
            case 1:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.entity.getProgressPercent() / 100.0f, 0.0f, 1.0f));
            case 2:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.entity.getProgressPercent() / 100.0f, 0.0f, 1.0f));
            case 3:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.entity.getProgressPercent() / 100.0f, 0.0f, 1.0f));
            default:
                return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.entity.getProgressPercent() / 100.0f, 0.0f, 1.0f));
        }
    }
}
