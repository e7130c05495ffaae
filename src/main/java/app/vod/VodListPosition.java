/*
 * An immutable value that pairs a list index with an offset; equality, hashing and the text form
 * all use both fields.
 */
package app.vod;

import app.billing.PlayBillingHelpers;

public final class VodListPosition {

    public final int index;

    public final int offset;

    public VodListPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodListPosition)) {
            return false;
        }
        VodListPosition vodListPosition = (VodListPosition) obj;
        // Both fields must match; because the class is final, instanceof here acts as an exact
        // type check.
        return this.index == vodListPosition.index && this.offset == vodListPosition.offset;
    }

    @Override
    public final int hashCode() {
        // For example, index 2 and offset 5 hash to 2*31+5 = 67, and equal positions always hash
        // alike.
        return Integer.hashCode(this.offset) + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VodListPosition(index=");
        sb.append(this.index);
        sb.append(", offset=");
        return PlayBillingHelpers.appendIntChar(sb, this.offset, ')');
    }
}
