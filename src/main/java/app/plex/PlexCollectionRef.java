/*
 * Immutable value describing a collection by ratingKey, title, child count and poster URL. equals
 * and hashCode cover all four fields, so equal values hash alike.
 */
package app.plex;

import app.settings.HashCombiner;
import app.layout.IntComparator;
import app.billing.PlayBillingHelpers;
import Y4.Intrinsics;

public final class PlexCollectionRef {
    public final String ratingKey;
    public final String title;
    public final int childCount;
    public final String posterUrl;

    /**
     * The third parameter is posterUrl and the int comes last, unlike the field order: new
     * PlexCollectionRef(key, title, poster, 12) gives childCount 12.
     */
    public PlexCollectionRef(String str, String str2, String str3, int i) {
        this.ratingKey = str;
        this.title = str2;
        this.childCount = i;
        this.posterUrl = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlexCollectionRef)) {
            return false;
        }
        PlexCollectionRef plexCollectionRef = (PlexCollectionRef) obj;
        String str = plexCollectionRef.ratingKey;
        return Intrinsics.areEqual(this.ratingKey, str) && Intrinsics.areEqual(this.title, plexCollectionRef.title) && this.childCount == plexCollectionRef.childCount && Intrinsics.areEqual(this.posterUrl, plexCollectionRef.posterUrl);
    }

    @Override
    public final int hashCode() {
        // ratingKey must be non-null here; a null posterUrl adds 0.
        int combine = IntComparator.combine(this.childCount, HashCombiner.combine(this.ratingKey.hashCode() * 31, 31, this.title), 31);
        String str = this.posterUrl;
        return combine + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return PlayBillingHelpers.appendTwo(new StringBuilder("PlexCollectionRef(ratingKey=").append(this.ratingKey).append(", title=").append(this.title).append(", childCount=").append(this.childCount).append(", posterUrl="), this.posterUrl, ")");
    }
}
