/*
 * Stores an arc's start and sweep angles, centre and radius as an immutable value with bit-exact
 * float equality. equals and hashCode both follow float bit patterns, through Float.compare and
 * Float.hashCode, so NaN fields compare equal and 0.0f and -0.0f do not.
 */
package app.graphics;

import app.util.HashUtil;

public final class ArcGeometry {
    public final float startAngle;
    public final float sweepAngle;
    public final float centerX;
    public final float centerY;
    public final float radius;

    // the fifth argument is accepted but not stored
    public ArcGeometry(float startAngle, float sweepAngle, float centerX, float centerY, float ignored, float radius) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    /**
     * Compares the five stored fields one at a time through Float.compare and stops at the
     * first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null || !(obj instanceof ArcGeometry)) || !(Float.compare(this.startAngle, ((ArcGeometry) obj).startAngle) == 0)) {
            return false;
        }
        if (!(Float.compare(this.sweepAngle, ((ArcGeometry) obj).sweepAngle) == 0)) {
            return false;
        }
        if (!(Float.compare(this.centerX, ((ArcGeometry) obj).centerX) == 0)) {
            return false;
        }
        if (!(Float.compare(this.centerY, ((ArcGeometry) obj).centerY) == 0)) {
            return false;
        }
        if ((Float.compare(this.radius, ((ArcGeometry) obj).radius) == 0)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Seeds with 31 times startAngle's hash and folds in sweepAngle, centerX and centerY with
        // multiplier 31. It then adds radius's hash unmultiplied, matching the field order that
        // equals checks.
        return Float.hashCode(this.radius) + HashUtil.combineFloat(this.centerY, HashUtil.combineFloat(this.centerX, HashUtil.combineFloat(this.sweepAngle, Float.hashCode(this.startAngle) * 31, 31), 31), 31);
    }
}
