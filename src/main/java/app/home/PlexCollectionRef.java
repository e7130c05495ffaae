/*
 * Value type describing a collection entry by playlist id, rating key, title, child count and an
 * optional poster URL. equals compares all five fields, and hashCode folds them in the same order,
 * so equal values hash alike.
 */
package app.home;

import app.billing.PlayBillingHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.layout.IntComparator;
import app.settings.HashCombiner;

public final class PlexCollectionRef {
    public final String playlistId;
    public final String ratingKey;
    public final String title;
    public final int childCount;
    public final String posterUrl;

    /**
     * Takes childCount first, unlike the field order, so callers pass the count before the
     * strings.
     */
    public PlexCollectionRef(int childCount, String playlistId, String ratingKey, String title, String posterUrl) {
        // Only playlistId is null-checked here; hashCode calls playlistId.hashCode() directly and
        // relies on this check.
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        this.playlistId = playlistId;
        this.ratingKey = ratingKey;
        this.title = title;
        this.childCount = childCount;
        this.posterUrl = posterUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlexCollectionRef)) {
            return false;
        }
        PlexCollectionRef o = (PlexCollectionRef) obj;
        if (!Intrinsics.areEqual(this.playlistId, o.playlistId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratingKey, o.ratingKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, o.title)) {
            return false;
        }
        if (this.childCount != o.childCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, o.posterUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash chain: h = playlistId.hashCode() * 31, then HashCombiner folds in ratingKey and
        // then title with multiplier 31, IntComparator.combineInt folds in childCount, and
        // posterUrl's hash is added last. A null posterUrl adds 0, so a missing poster only drops
        // that term.
        int i = this.playlistId.hashCode() * 31;
        int i2 = HashCombiner.combine(HashCombiner.combine(i, 31, this.ratingKey), 31, this.title);
        int i3 = IntComparator.combineInt(this.childCount, i2, 31);
        String str4 = this.posterUrl;
        return i3 + (str4 == null ? 0 : str4.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlexCollectionRef(playlistId=");
        sb.append(this.playlistId).append(", ratingKey=").append(this.ratingKey).append(", title=").append(this.title).append(", childCount=").append(this.childCount).append(", posterUrl=");
        // appendTwo receives the builder, posterUrl and the closing parenthesis to finish the
        // string.
        return PlayBillingHelpers.appendTwo(sb, this.posterUrl, ")");
    }
}
