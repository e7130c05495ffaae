/*
 * An immutable value holding a bucket's key, an optional label and an ungrouped flag. Equality,
 * hashing and the text form are all built from these three fields.
 */
package app.vod;

import app.settings.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class Bucket {
    public final String key;
    public final String label;
    public final boolean isUngrouped;

    /**
     * Shorthand for a bucket that is not the ungrouped one.
     */
    public Bucket(String str, String str2) {
        this(str, str2, false);
    }

    public Bucket(String str, String str2, boolean z) {
        // Only the key is checked for null. The label may be null, and both equals and toString
        // accept a null label.
        Intrinsics.checkNotNullParameter(str, "key");
        this.key = str;
        this.label = str2;
        this.isUngrouped = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Bucket)) return false;
        Bucket bucket = (Bucket) obj;
        if (!Intrinsics.areEqual(this.key, bucket.key)) return false;
        if (!Intrinsics.areEqual(this.label, bucket.label)) return false;
        return this.isUngrouped == bucket.isUngrouped;
    }

    @Override
    public final int hashCode() {
        // Hashes the key, the label and the flag, which are the same fields equals compares. The
        // key must be non-null here because its hashCode is called directly.
        return Boolean.hashCode(this.isUngrouped) + HashCombiner.combine(this.key.hashCode() * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        return "Bucket(key=" + this.key + ", label=" + this.label + ", isUngrouped=" + this.isUngrouped + ")";
    }
}
