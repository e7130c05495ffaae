/*
 * Immutable item record with an id and a name, and an optional year, overview, genres string,
 * rating and poster URL. equals compares all seven fields with null-safe Intrinsics.areEqual.
 * hashCode folds them in the same order, so equal items hash alike.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

public final class LibraryItem {
    public final String id;
    public final String name;
    public final Integer year;
    public final String overview;
    /**
     * Genres are held as a single string, not a list; whatever format it carries is kept
     * unchanged.
     */
    public final String genres;
    public final Double rating;
    public final String posterUrl;

    public LibraryItem(String id, String name, Integer year, String overview, String genres, Double rating, String posterUrl) {
        this.id = id;
        this.name = name;
        this.year = year;
        this.overview = overview;
        this.genres = genres;
        this.rating = rating;
        this.posterUrl = posterUrl;
    }

    public String toString() {
        return "LibraryItem(id=" + id + ", name=" + name + ", year=" + year + ", overview=" + overview + ", genres=" + genres + ", rating=" + rating + ", posterUrl=" + posterUrl + ")";
    }

    public int hashCode() {
        // id's hash times 31 and name go, with 31, into HashCombiner.combine to seed the fold.
        int iHashCode = HashCombiner.combine(id.hashCode() * 31, 31, name);
        Integer num = year;
        // Each step adds one nullable field's hash, or 0 when it is null, then multiplies by 31
        // for the next field.
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = overview;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = genres;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Double d = rating;
        // Double.hashCode works from the value's bits, so 0.0 and -0.0 hash differently, and
        // equals also tells them apart.
        int iHashCode5 = (iHashCode4 + (d == null ? 0 : d.hashCode())) * 31;
        String str3 = posterUrl;
        // The last field is added without a multiply, which ends the fold.
        return iHashCode5 + (str3 != null ? str3.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryItem)) {
            return false;
        }
        LibraryItem libraryItem = (LibraryItem) other;
        if (!Intrinsics.areEqual(id, libraryItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, libraryItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(year, libraryItem.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(overview, libraryItem.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(genres, libraryItem.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(rating, libraryItem.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(posterUrl, libraryItem.posterUrl)) {
            return false;
        }
        return true;
    }
}
