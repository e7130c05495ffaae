/*
 * Mutable int holder compared by value: equal counts mean equal objects, the hash is the count's
 * hash, and toString passes the count and a closing parenthesis to
 * PlayBillingHelpers.appendIntChar.
 */
package app.counter;

import app.billing.PlayBillingHelpers;

public final class DeltaCounter {
    /**
     * Public and mutable, so changing it while the object sits in a hash-based collection also
     * changes its hash.
     */
    public int count;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter counter = (DeltaCounter) other;
        return this.count == counter.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeltaCounter(count=");
        return PlayBillingHelpers.appendIntChar(sb, this.count, ')');
    }
}
