/*
 * Immutable tally of an import, made of five counts plus a list of source ids, with value
 * equality, a combined hash and a toString naming every field.
 */
package device.pairing;

import java.util.List;

import app.layout.IntComparator;

public final class ImportSummary {
    public final int sources;
    public final int credentials;
    public final int profiles;
    public final int lists;
    public final int watchProgress;
    public final List sourceIds;

    public ImportSummary(int sources, int credentials, int profiles, int lists, int watchProgress, List sourceIds) {
        Y4.k_2.f("sourceIds", sourceIds);
        this.sources = sources;
        this.credentials = credentials;
        this.profiles = profiles;
        this.lists = lists;
        this.watchProgress = watchProgress;
        this.sourceIds = sourceIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportSummary)) {
            return false;
        }
        ImportSummary importSummary = (ImportSummary) other;
        // The five counts are compared with == first, so the list check runs only when all of them
        // match.
        return this.sources == importSummary.sources && this.credentials == importSummary.credentials && this.profiles == importSummary.profiles && this.lists == importSummary.lists && this.watchProgress == importSummary.watchProgress && Y4.k_2.a(this.sourceIds, importSummary.sourceIds);
    }

    @Override
    public final int hashCode() {
        // Built inside out: sources seeds it (Integer.hashCode returns the int itself, so sources
        // 2 gives 62), then IntComparator.combine folds in credentials, profiles, lists and
        // watchProgress in that order, and sourceIds.hashCode() is added last, so sourceIds must
        // be non-null.
        return this.sourceIds.hashCode() + IntComparator.combine(this.watchProgress, IntComparator.combine(this.lists, IntComparator.combine(this.profiles, IntComparator.combine(this.credentials, Integer.hashCode(this.sources) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ImportSummary(sources=" + this.sources + ", credentials=" + this.credentials + ", profiles=" + this.profiles
                + ", lists=" + this.lists + ", watchProgress=" + this.watchProgress + ", sourceIds=" + this.sourceIds + ")";
    }
}
