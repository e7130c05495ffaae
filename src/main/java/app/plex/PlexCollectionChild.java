/*
 * Immutable value for one item of a collection: id, title, year, poster URL and a series flag.
 * equals and hashCode use the same five fields, so equal instances hash alike and can serve as map
 * keys or set entries. toString lists all five as name=value pairs.
 */
package app.plex;

import app.settings.HashCombiner;
import Y4.Intrinsics;

public final class PlexCollectionChild {
    public final String id;
    public final String title;
    public final Integer year;
    public final String posterUrl;
    public final boolean isSeries;

    /**
     * Arguments map in order to id, title, year, posterUrl and isSeries; none is null-checked.
     */
    public PlexCollectionChild(String str, String str2, Integer num, String str3, boolean z) {
        this.id = str;
        this.title = str2;
        this.year = num;
        this.posterUrl = str3;
        this.isSeries = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlexCollectionChild)) {
            return false;
        }
        PlexCollectionChild plexCollectionChild = (PlexCollectionChild) obj;
        String str = plexCollectionChild.id;
        return Intrinsics.areEqual(this.id, str) && Intrinsics.areEqual(this.title, plexCollectionChild.title) && Intrinsics.areEqual(this.year, plexCollectionChild.year) && Intrinsics.areEqual(this.posterUrl, plexCollectionChild.posterUrl) && this.isSeries == plexCollectionChild.isSeries;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly, so hashCode needs a non-null id even though equals accepts
        // one; a null year or posterUrl adds 0.
        int combine = HashCombiner.combine(this.id.hashCode() * 31, 31, this.title);
        Integer num = this.year;
        int hashCode = (combine + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.posterUrl;
        return Boolean.hashCode(this.isSeries) + ((hashCode + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "PlexCollectionChild(id=" + this.id + ", title=" + this.title + ", year=" + this.year + ", posterUrl=" + this.posterUrl + ", isSeries=" + this.isSeries + ")";
    }
}
