/*
 * Immutable entry carrying identifiers, display fields and playback progress, given as
 * viewOffsetMs against durationMs. All eight fields take part in equals and hashCode in the same
 * order. Two entries for the same item at different progress are therefore distinct values.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItem {

    public final String id;
    public final String catalogId;
    public final String title;
    public final Integer year;
    public final String posterUrl;
    public final boolean isSeries;
    /**
     * Both values are stored as given; nothing here keeps the offset within 0 to durationMs or
     * rejects a negative value.
     */
    public final long viewOffsetMs;
    public final long durationMs;

    public HomeItem(String id,
                    String catalogId,
                    String title,
                    Integer year,
                    String posterUrl,
                    boolean isSeries,
                    long viewOffsetMs,
                    long durationMs) {
        this.id = id;
        this.catalogId = catalogId;
        this.title = title;
        this.year = year;
        this.posterUrl = posterUrl;
        this.isSeries = isSeries;
        this.viewOffsetMs = viewOffsetMs;
        this.durationMs = durationMs;
    }

    public String toString() {
        return "HomeItem(id=" + this.id + ", catalogId=" + this.catalogId + ", title=" + this.title + ", year=" + this.year + ", posterUrl=" + this.posterUrl + ", isSeries=" + this.isSeries + ", viewOffsetMs=" + this.viewOffsetMs + ", durationMs=" + this.durationMs + ")";
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. Only year and posterUrl are
        // null-checked, and each adds 0 when absent; id, catalogId and title are dereferenced
        // directly.
        int result = this.id.hashCode();
        result = result * 31 + this.catalogId.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + (this.year == null ? 0 : this.year.hashCode());
        result = result * 31 + (this.posterUrl == null ? 0 : this.posterUrl.hashCode());
        result = result * 31 + Boolean.hashCode(this.isSeries);
        // Long.hashCode XORs the high and low 32 bits. For example, 90000 hashes to 90000 because
        // its high half is zero.
        result = result * 31 + Long.hashCode(this.viewOffsetMs);
        result = result * 31 + Long.hashCode(this.durationMs);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeItem)) return false;
        HomeItem o = (HomeItem) other;
        // Object fields are compared with null-safe areEqual, in the same order hashCode folds
        // them.
        if (!Intrinsics.areEqual(this.id, o.id)) return false;
        if (!Intrinsics.areEqual(this.catalogId, o.catalogId)) return false;
        if (!Intrinsics.areEqual(this.title, o.title)) return false;
        if (!Intrinsics.areEqual(this.year, o.year)) return false;
        if (!Intrinsics.areEqual(this.posterUrl, o.posterUrl)) return false;
        // The flag and the two longs are compared as primitives, so any change in progress breaks
        // equality.
        if (this.isSeries != o.isSeries) return false;
        if (this.viewOffsetMs != o.viewOffsetMs) return false;
        if (this.durationMs != o.durationMs) return false;
        return true;
    }
}
