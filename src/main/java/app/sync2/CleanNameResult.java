/*
 * Value object pairing a cleaned name with its detected VideoQuality and the tags removed from it;
 * equality and hash both cover all three fields.
 */
package app.sync2;

import Y4.Intrinsics;

import app.download.VideoQuality;

import java.util.List;

public final class CleanNameResult {
    public final String cleanName;
    public final VideoQuality detectedQuality;
    public final Object strippedTags;

    public CleanNameResult(String str, VideoQuality videoQuality, List list) {
        // Only cleanName is null-checked; the quality and the tag list are stored exactly as
        // given.
        Intrinsics.checkNotNullParameter("cleanName", str);
        this.cleanName = str;
        this.detectedQuality = videoQuality;
        this.strippedTags = list;
    }

    @Override
    public final boolean equals(Object receiver) {
        if (this == receiver) {
            return true;
        }
        if (!(receiver instanceof CleanNameResult)) {
            return false;
        }
        CleanNameResult other = (CleanNameResult) receiver;
        String cleanName2 = other.cleanName;
        if (!Intrinsics.areEqual(this.cleanName, cleanName2)) {
            return false;
        }
        if (this.detectedQuality != other.detectedQuality) {
            return false;
        }
        // Tags are compared with equals, so two lists holding the same tags in the same order
        // match.
        if (!this.strippedTags.equals(other.strippedTags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chaining: (cleanName hash * 31 + quality hash) * 31 + tags hash.
        return this.strippedTags.hashCode() + (this.detectedQuality.hashCode() + this.cleanName.hashCode() * 0x1f) * 0x1f;
    }

    @Override
    public final String toString() {
        return "NormalizationResult(cleanName=" + this.cleanName + ", detectedQuality=" + this.detectedQuality + ", strippedTags=" + this.strippedTags + ")";
    }
}
