/*
 * One library entry as built by JellyfinClient.fetchItems. Optional fields are null when the
 * server sent nothing usable: year when it is zero or less, overview when blank, rating when
 * absent, and the image URLs when there is no tag. equals, hashCode and toString each cover all
 * eight fields in the same order.
 */
package app.model;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class LibraryItem {
    /**
     * Full backdrop image URL that already includes the access token as api_key, or null when
     * there is no backdrop tag.
     */
    public final String backdropUrl;
    /**
     * Genre names joined into one string, such as "Drama, Comedy", or null when the server sent no
     * Genres array.
     */
    public final String genres;
    public final String id;
    public final String name;
    public final String overview;
    /**
     * Full primary image URL with the api_key query, or null when the Primary tag is missing or
     * blank.
     */
    public final String posterUrl;
    public final Double rating;
    public final Integer year;

    /**
     * Nothing is checked; hashCode dereferences id, so id must be non-null.
     */
    public LibraryItem(String id, String name, Integer year, String overview, String genres, Double rating, String posterUrl, String backdropUrl) {
        this.id = id;
        this.name = name;
        this.year = year;
        this.overview = overview;
        this.genres = genres;
        this.rating = rating;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryItem)) {
            return false;
        }
        LibraryItem libraryItem = (LibraryItem) obj;
        // Every field is compared with null-safe areEqual, so a null year or rating equals only
        // another null.
        if (!Intrinsics.areEqual(this.id, libraryItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, libraryItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, libraryItem.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, libraryItem.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, libraryItem.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, libraryItem.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, libraryItem.posterUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdropUrl, libraryItem.backdropUrl)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing starts with id times 31 and combines name. Each nullable field then adds its
        // hash, or 0 when null, before the next multiply by 31, and backdropUrl is added last.
        int iCombine = HashCombiner.combine(this.id.hashCode() * 31, 31, this.name);
        Integer year = this.year;
        int iHashCode = (iCombine + (year == null ? 0 : year.hashCode())) * 31;
        String overview = this.overview;
        int iHashCode2 = (iHashCode + (overview == null ? 0 : overview.hashCode())) * 31;
        String genres = this.genres;
        int iHashCode3 = (iHashCode2 + (genres == null ? 0 : genres.hashCode())) * 31;
        Double rating = this.rating;
        int iHashCode4 = (iHashCode3 + (rating == null ? 0 : rating.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int iHashCode5 = (iHashCode4 + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String backdropUrl = this.backdropUrl;
        return iHashCode5 + (backdropUrl != null ? backdropUrl.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", overview=");
        sb.append(this.overview);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", posterUrl=");
        sb.append(this.posterUrl);
        sb.append(", backdropUrl=");
        // The closing ")" is appended after backdropUrl.
        return PlayBillingHelpers.appendTwo(sb, this.backdropUrl, ")");
    }
}
