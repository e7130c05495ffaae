/*
 * Holds traffic figures: two Long megabyte counts, an Integer day count and a type string, each
 * null when missing from the input. RdTrafficSerializer decodes the elements and hands the
 * constructor a bit mask of the ones it saw. Because every default is null, absent and
 * explicit-null elements produce the same object. Equality and hashing compare all four fields
 * with null-aware checks.
 */
package belrenix.api;

import kotlin.jvm.internal.Intrinsics;

public final class RdTraffic {
    public static final RdTrafficCompanion Companion = new RdTrafficCompanion();
    /**
     * Boxed types let each count be null; the serialized keys are MB, MB_left, days_left and type,
     * in that order.
     */
    public final Long mbUsed;
    public final Long mbLeft;
    public final Integer daysLeft;
    public final String type;

    // seen holds one bit per element present in the input; missing ones stay null
    public RdTraffic(int seen, Long mbUsed, Long mbLeft, Integer daysLeft, String type) {
        if ((seen & 1) == 0) {
            this.mbUsed = null;
        } else {
            this.mbUsed = mbUsed;
        }
        if ((seen & 2) == 0) {
            this.mbLeft = null;
        } else {
            this.mbLeft = mbLeft;
        }
        if ((seen & 4) == 0) {
            this.daysLeft = null;
        } else {
            this.daysLeft = daysLeft;
        }
        if ((seen & 8) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RdTraffic)) {
            return false;
        }
        RdTraffic rdTraffic = (RdTraffic) obj;
        if (!Intrinsics.areEqual(this.mbUsed, rdTraffic.mbUsed) || !Intrinsics.areEqual(this.mbLeft, rdTraffic.mbLeft) || !Intrinsics.areEqual(this.daysLeft, rdTraffic.daysLeft) || !Intrinsics.areEqual(this.type, rdTraffic.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long used = this.mbUsed;
        // Null fields contribute 0, and each step multiplies the running hash by 31 before adding
        // the next field.
        int hash = (used == null ? 0 : used.hashCode()) * 31;
        Long left = this.mbLeft;
        int hashWithLeft = (hash + (left == null ? 0 : left.hashCode())) * 31;
        Integer days = this.daysLeft;
        int hashWithDays = (hashWithLeft + (days == null ? 0 : days.hashCode())) * 31;
        String typeValue = this.type;
        return hashWithDays + (typeValue != null ? typeValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RdTraffic(mbUsed=" + this.mbUsed + ", mbLeft=" + this.mbLeft + ", daysLeft=" + this.daysLeft + ", type=" + this.type + ")";
    }
}
