/*
 * An immutable value for a VOD category bucket: a key, a label, the categories grouped under it
 * and an ungrouped flag. Equality, hashing and the text form cover all four fields. The
 * comparators sort these buckets by key position and by label.
 */
package app.vod;

import app.settings.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import app.billing.PlayBillingHelpers;
import java.util.List;

public final class VodCategoryBucket {
    public final String key;
    public final String label;
    public final List categories;
    public final boolean isUngrouped;

    public VodCategoryBucket(String key, String label, List categories, boolean isUngrouped) {
        // Key and label must be non-null; the categories list is not checked.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(label, "label");
        this.key = key;
        this.label = label;
        this.categories = categories;
        this.isUngrouped = isUngrouped;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VodCategoryBucket)) return false;
        VodCategoryBucket vodCategoryBucket = (VodCategoryBucket) obj;
        if (!Intrinsics.areEqual(this.key, vodCategoryBucket.key)) return false;
        if (!Intrinsics.areEqual(this.label, vodCategoryBucket.label)) return false;
        // Categories are compared with the list's own equals, which compares standard lists
        // element by element. So two buckets holding different list instances with equal contents
        // are equal.
        if (!Intrinsics.areEqual(this.categories, vodCategoryBucket.categories)) return false;
        return this.isUngrouped == vodCategoryBucket.isUngrouped;
    }

    @Override
    public final int hashCode() {
        // The categories hash is folded into the key-and-label hash before the flag's hash is
        // added. These are the same fields equals compares.
        return Boolean.hashCode(this.isUngrouped) + PlayBillingHelpers.hashList(this.categories, HashCombiner.combine(this.key.hashCode() * 31, 31, this.label), 31);
    }

    @Override
    public final String toString() {
        return "VodCategoryBucket(key=" + this.key + ", label=" + this.label + ", categories=" + this.categories + ", isUngrouped=" + this.isUngrouped + ")";
    }
}
