/*
 * Immutable pair of floats, offsetMinutes and durationMinutes, with value-based equals, hashCode
 * and toString.
 */
package app.channels.state;

public final class EpgProgramPlacement {

    public final float offsetMinutes;
    public final float durationMinutes;

    public EpgProgramPlacement(float f, float f2) {
        this.offsetMinutes = f;
        this.durationMinutes = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgProgramPlacement)) {
            return false;
        }
        EpgProgramPlacement epgProgramPlacement = (EpgProgramPlacement) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==;
        // Float.hashCode agrees with it, so equal placements always hash alike.
        return Float.compare(this.offsetMinutes, epgProgramPlacement.offsetMinutes) == 0 && Float.compare(this.durationMinutes, epgProgramPlacement.durationMinutes) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.durationMinutes) + (Float.hashCode(this.offsetMinutes) * 31);
    }

    @Override
    public final String toString() {
        return "EpgProgramPlacement(offsetMinutes=" + this.offsetMinutes + ", durationMinutes=" + this.durationMinutes + ")";
    }
}
