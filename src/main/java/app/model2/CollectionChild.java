/*
 * Immutable entry for one child of a collection: an id and title, an optional year and poster URL,
 * and a series flag. equals and hashCode cover the same five fields in declaration order. Two
 * instances built from the same data therefore compare equal and hash alike, which lets them serve
 * as set members or map keys.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionChild {

    public final String id;
    public final String title;
    public final Integer year;
    public final String posterUrl;
    public final boolean isSeries;

    public CollectionChild(String id,
                           String title,
                           Integer year,
                           String posterUrl,
                           boolean isSeries) {
        this.id = id;
        this.title = title;
        this.year = year;
        this.posterUrl = posterUrl;
        this.isSeries = isSeries;
    }

    public String toString() {
        return "CollectionChild(id=" + this.id + ", title=" + this.title + ", year=" + this.year + ", posterUrl=" + this.posterUrl + ", isSeries=" + this.isSeries + ")";
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. id and title are dereferenced
        // directly, while year and posterUrl add 0 when null.
        int result = this.id.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + (this.year == null ? 0 : this.year.hashCode());
        result = result * 31 + (this.posterUrl == null ? 0 : this.posterUrl.hashCode());
        // Boolean.hashCode is 1231 for true and 1237 for false, so the series flag always changes
        // the last step.
        result = result * 31 + Boolean.hashCode(this.isSeries);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollectionChild)) return false;
        CollectionChild o = (CollectionChild) other;
        // areEqual is null-safe, which matches the null handling hashCode uses for the optional
        // fields.
        if (!Intrinsics.areEqual(this.id, o.id)) return false;
        if (!Intrinsics.areEqual(this.title, o.title)) return false;
        if (!Intrinsics.areEqual(this.year, o.year)) return false;
        if (!Intrinsics.areEqual(this.posterUrl, o.posterUrl)) return false;
        // The flag is a primitive and is compared directly.
        if (this.isSeries != o.isSeries) return false;
        return true;
    }
}
