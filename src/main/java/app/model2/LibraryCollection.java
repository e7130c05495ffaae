/*
 * Immutable summary of a collection: a rating key, a title, a child count and an optional poster
 * URL. equals compares the string fields through Checks.areEqual and the count directly. hashCode
 * folds the same four fields in the same order, so equal instances hash alike.
 */
package app.model2;

import app.layout.IntComparator;
import app.runtime.Checks;
import app.settings.HashCombiner;

public final class LibraryCollection {
    public final String ratingKey;
    public final String title;
    public final int childCount;
    public final String posterUrl;

    /**
     * posterUrl comes before childCount in the parameters, unlike the field order.
     */
    public LibraryCollection(String ratingKey, String title, String posterUrl, int childCount) {
        this.ratingKey = ratingKey;
        this.title = title;
        this.childCount = childCount;
        this.posterUrl = posterUrl;
    }

    public String toString() {
        return "LibraryCollection(ratingKey=" + ratingKey + ", title=" + title + ", childCount=" + childCount + ", posterUrl=" + posterUrl + ")";
    }

    public int hashCode() {
        // ratingKey's hash times 31 and title go, with 31, into HashCombiner.combine.
        // IntComparator.mix then folds in childCount with 31.
        int iMix = IntComparator.mix(childCount,
                HashCombiner.combine(ratingKey.hashCode() * 31, 31, title), 31);
        String str = posterUrl;
        // The nullable poster URL is added last and contributes 0 when absent.
        return iMix + (str == null ? 0 : str.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryCollection)) {
            return false;
        }
        LibraryCollection libraryCollection = (LibraryCollection) other;
        if (!Checks.areEqual(ratingKey, libraryCollection.ratingKey)) {
            return false;
        }
        if (!Checks.areEqual(title, libraryCollection.title)) {
            return false;
        }
        // The count is a primitive and is compared directly, between the title check and the
        // poster check.
        if (childCount != libraryCollection.childCount) {
            return false;
        }
        if (!Checks.areEqual(posterUrl, libraryCollection.posterUrl)) {
            return false;
        }
        return true;
    }
}
