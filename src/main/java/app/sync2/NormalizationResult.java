/*
 * Value object holding a lookup key, a display name and the stripped tags for a normalized name;
 * equals and hashCode both cover all three fields.
 */
package app.sync2;

import Y4.Intrinsics;

import app.settings.HashCombiner;

import java.util.List;

public final class NormalizationResult {
    public final String normalizedKey;
    public final String displayName;
    public final Object strippedTags;

    public NormalizationResult(String str, String str2, List list) {
        // Only normalizedKey is null-checked; the display name and the tags are stored as passed.
        Intrinsics.checkNotNullParameter("normalizedKey", str);
        this.normalizedKey = str;
        this.displayName = str2;
        this.strippedTags = list;
    }

    @Override
    public final boolean equals(Object receiver) {
        if (this == receiver) {
            return true;
        }
        if (!(receiver instanceof NormalizationResult)) {
            return false;
        }
        NormalizationResult other = (NormalizationResult) receiver;
        final String normalizedKey2 = other.normalizedKey;
        if (!Intrinsics.areEqual(this.normalizedKey, normalizedKey2)) {
            return false;
        }
        // After the key check, the display name and the tags use plain equals, so two results with
        // the same key but different names are unequal.
        if (!this.displayName.equals(other.displayName)) {
            return false;
        }
        if (!this.strippedTags.equals(other.strippedTags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The key hash times 31 is mixed with displayName by HashCombiner.mixHash, and the tag
        // hash is then added without a further multiply.
        int i = HashCombiner.mixHash(this.normalizedKey.hashCode() * 31, 31, this.displayName);
        return this.strippedTags.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "NormalizationResult(normalizedKey=" + this.normalizedKey + ", displayName=" + this.displayName + ", strippedTags=" + this.strippedTags + ")";
    }
}
