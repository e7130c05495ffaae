/*
 * Returns part over total as a Float clamped to the range 0 to 1.
 */
package app.vod;

public final class ProgressFraction implements kotlin.jvm.functions.Function0 {
    public final long part;
    public final long total;

    public ProgressFraction(long j, long j2) {
        this.part = j;
        this.total = j2;
    }

    @Override
    public final Object invoke() {
        // For example, 30 of 120 gives 0.25, and 150 of 120 clamps to 1.0.
        return Float.valueOf(kotlin.ranges.RangesKt.coerceIn((float) this.part / ((float) this.total), 0.0f, 1.0f));
    }
}
