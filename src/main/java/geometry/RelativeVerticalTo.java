/*
 * Holds one vertical offset dy on a ChannelSummary built with fixed arguments false, 3 and false.
 * Equality and hashing use dy only.
 */
package geometry;

import app.billing.PlayBillingHelpers;

public final class RelativeVerticalTo extends ChannelSummary {

    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(false, 3, false);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from −0.0, which matches
        // Float.hashCode below.
        return Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeVerticalTo(dy=");
        return PlayBillingHelpers.appendFloatChar(sb, this.dy, ')');
    }
}
