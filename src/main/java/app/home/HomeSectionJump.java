/*
 * Value type for a home-screen jump target made of a key, a label and an item index, compared
 * field by field and hashed with a 31-multiplier scheme. ActionInvoker passes one of these to its
 * callback.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;

public final class HomeSectionJump {
    public final String key;
    public final String label;
    public final int itemIndex;

    public HomeSectionJump(String key, String label, int itemIndex) {
        this.key = key;
        this.label = label;
        this.itemIndex = itemIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeSectionJump)) {
            return false;
        }
        HomeSectionJump o = (HomeSectionJump) other;
        String otherKey = o.key;
        if (!Intrinsics.areEqual(this.key, otherKey)) return false;
        String otherLabel = o.label;
        if (!Intrinsics.areEqual(this.label, otherLabel)) return false;
        return this.itemIndex == o.itemIndex;
    }

    @Override
    public final int hashCode() {
        // The hash starts from key.hashCode() times 31, HashCombiner folds in label with
        // multiplier 31, and Integer.hashCode(itemIndex), which is itemIndex itself, is added; for
        // itemIndex 3 the last step adds 3.
        int i = this.key.hashCode() * 31;
        int i2 = HashCombiner.combine(i, 31, this.label);
        return Integer.hashCode(this.itemIndex) + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeSectionJump(key=");
        sb.append(this.key).append(", label=").append(this.label).append(", itemIndex=");
        return PlayBillingHelpers.appendIntChar(sb, this.itemIndex, ')');
    }
}
