/*
 * Immutable value describing one EPG guide candidate by id, display name, fetch time and whether
 * it has listings. equals, hashCode and toString all cover the same four fields, so two candidates
 * that differ only in fetchedAt are unequal and usually hash apart.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EpgGuideCandidate {
    @NotNull
    public final String epgId;
    @NotNull
    public final String displayName;
    public final long fetchedAt;
    public final boolean hasListings;

    /**
     * Both strings go through Intrinsics.checkNotNullParameter, which throws on null. fetchedAt
     * and hasListings are stored as given, with no range check.
     */
    public EpgGuideCandidate(@NotNull String epgId, @NotNull String displayName, long fetchedAt, boolean hasListings) {
        Intrinsics.checkNotNullParameter(epgId, "epgId");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.epgId = epgId;
        this.displayName = displayName;
        this.fetchedAt = fetchedAt;
        this.hasListings = hasListings;
    }

    @Override public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof EpgGuideCandidate)) return false;
        EpgGuideCandidate that = (EpgGuideCandidate) other;
        if (!Intrinsics.areEqual(this.epgId, that.epgId)) return false;
        if (!Intrinsics.areEqual(this.displayName, that.displayName)) return false;
        if (this.fetchedAt != that.fetchedAt) return false;
        if (this.hasListings != that.hasListings) return false;
        return true;
    }

    @Override public int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before adding
        // each one. These are exactly the fields equals compares, so equal candidates always get
        // equal hashes.
        int result = epgId.hashCode();
        result = 31 * result + displayName.hashCode();
        result = 31 * result + Long.hashCode(fetchedAt);
        result = 31 * result + Boolean.hashCode(hasListings);
        return result;
    }

    @NotNull @Override public String toString() {
        return "EpgGuideCandidate(epgId=" + epgId + ", displayName=" + displayName + ", fetchedAt=" + fetchedAt + ", hasListings=" + hasListings + ")";
    }
}
