/*
 * Holds an immutable snapshot of the category screen. For each library section it keeps a bucket
 * list and the selected category names, plus loading, saving, error and completion flags.
 * bucketsFor and selectedCategoriesFor map a section's ordinal to its fields. Changes build a new
 * instance through copy$default, whose bit mask says which fields keep their old values. equals
 * and hashCode cover all twelve fields, so a state flow can tell when a copy really differs.
 */
package app.dralafen;

import L4.EmptyList;
import L4.EmptySet;

import Y4.Intrinsics;

import app.billing.PlayBillingHelpers;
import app.hashing.HashUtil;
import app.settings.HashCombiner;

import java.util.List;
import java.util.Set;

public final class DralaFenUiState {
    public final LibrarySection activeSection;
    public final String error;
    public final List<CategoryBucket> liveBuckets;
    public final List<CategoryBucket> movieBuckets;
    public final List<CategoryBucket> seriesBuckets;
    /**
     * Toggling, select-all and clear replace these sets through withSelectedCategories.
     */
    public final Set<String> selectedLiveCategories;
    public final Set<String> selectedMovieCategories;
    public final Set<String> selectedSeriesCategories;
    public final boolean importsAllServerLibraries;
    /**
     * Set only by the defaulting constructor through mask bit 1; copy$default always keeps the old
     * value.
     */
    public final boolean isLoading;
    public final boolean isSaving;
    /**
     * Kept by copy$default while mask bit 2048 is set; replaced when that bit is clear.
     */
    public final boolean complete;

    public DralaFenUiState(boolean isLoading, boolean isSaving, LibrarySection activeSection, List<CategoryBucket> liveBuckets, List<CategoryBucket> movieBuckets, List<CategoryBucket> seriesBuckets, Set<String> selectedLiveCategories, Set<String> selectedMovieCategories, Set<String> selectedSeriesCategories, boolean importsAllServerLibraries, String error, boolean complete) {
        Intrinsics.f("activeSection", activeSection);
        Intrinsics.f("liveBuckets", liveBuckets);
        Intrinsics.f("movieBuckets", movieBuckets);
        Intrinsics.f("seriesBuckets", seriesBuckets);
        Intrinsics.f("selectedLiveCategories", selectedLiveCategories);
        Intrinsics.f("selectedMovieCategories", selectedMovieCategories);
        Intrinsics.f("selectedSeriesCategories", selectedSeriesCategories);
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.activeSection = activeSection;
        this.liveBuckets = liveBuckets;
        this.movieBuckets = movieBuckets;
        this.seriesBuckets = seriesBuckets;
        this.selectedLiveCategories = selectedLiveCategories;
        this.selectedMovieCategories = selectedMovieCategories;
        this.selectedSeriesCategories = selectedSeriesCategories;
        this.importsAllServerLibraries = importsAllServerLibraries;
        this.error = error;
        this.complete = complete;
    }

    /**
     * Each set bit in mask swaps an argument for a default: bit 1 sets isLoading, 8/16/32 give
     * empty bucket lists, 64/128/256 give empty sets, 512 gives false and 1024 a null error.
     * isSaving and complete are always false, and activeSection is always LIVE. With mask 4095 the
     * result is a loading state with everything empty.
     */
    public DralaFenUiState(List list, List list2, List list3, Set set, Set set2, Set set3, boolean importsAllServerLibraries, String error, int mask) {
        this((mask & 1) != 0, false, LibrarySection.LIVE, (mask & 8) != 0 ? EmptyList.INSTANCE : list, (mask & 16) != 0 ? EmptyList.INSTANCE : list2, (mask & 32) != 0 ? EmptyList.INSTANCE : list3, (mask & 64) != 0 ? EmptySet.INSTANCE : set, (mask & 128) != 0 ? EmptySet.INSTANCE : set2, (mask & 256) != 0 ? EmptySet.INSTANCE : set3, (mask & 512) != 0 ? false : importsAllServerLibraries, (mask & 1024) != 0 ? null : error, false);
    }

    /**
     * Keeps the old value wherever the mask bit is set: 2 isSaving, 4 activeSection, 64/128/256
     * the three selected sets, 1024 error, 2048 complete. isLoading, the three bucket lists and
     * importsAllServerLibraries are always carried over. For example, 3071 is 4095 without bit
     * 1024, so only error is replaced.
     */
    public static DralaFenUiState copy$default(DralaFenUiState dralaFenUiState, boolean isSaving, LibrarySection section, Set set, Set set2, Set set3, String error, boolean complete, int mask) {
        String newError;
        boolean newIsSaving = (mask & 2) != 0 ? dralaFenUiState.isSaving : isSaving;
        LibrarySection newSection = (mask & 4) != 0 ? dralaFenUiState.activeSection : section;
        List<CategoryBucket> liveBuckets = dralaFenUiState.liveBuckets;
        List<CategoryBucket> movieBuckets = dralaFenUiState.movieBuckets;
        List<CategoryBucket> seriesBuckets = dralaFenUiState.seriesBuckets;
        Set<String> selectedLiveCategories = (mask & 64) != 0 ? dralaFenUiState.selectedLiveCategories : set;
        Set<String> selectedMovieCategories = (mask & 128) != 0 ? dralaFenUiState.selectedMovieCategories : set2;
        Set<String> selectedSeriesCategories = (mask & 256) != 0 ? dralaFenUiState.selectedSeriesCategories : set3;
        boolean importsAll = dralaFenUiState.importsAllServerLibraries;
        if ((mask & 1024) != 0) {
            newError = dralaFenUiState.error;
        } else {
            newError = error;
        }
        return new DralaFenUiState(dralaFenUiState.isLoading, newIsSaving, newSection, liveBuckets, movieBuckets, seriesBuckets, selectedLiveCategories, selectedMovieCategories, selectedSeriesCategories, importsAll, newError, (mask & 2048) != 0 ? dralaFenUiState.complete : complete);
    }

    /**
     * Maps ordinals 0, 1 and 2 to the live, movie and series buckets, and throws for any other
     * ordinal. A new LibrarySection constant therefore needs a branch here, in
     * selectedCategoriesFor and in withSelectedCategories.
     */
    public final List<CategoryBucket> bucketsFor(LibrarySection section) {
        Intrinsics.f("section", section);
        int ordinal = section.ordinal();
        if (ordinal == 0) {
            return this.liveBuckets;
        }
        if (ordinal == 1) {
            return this.movieBuckets;
        }
        if (ordinal == 2) {
            return this.seriesBuckets;
        }
        throw new D0.e_2(0, 0);
    }

    /**
     * Uses the same ordinal mapping as bucketsFor, applied to the selected names.
     */
    public final Set<String> selectedCategoriesFor(LibrarySection section) {
        Intrinsics.f("section", section);
        int ordinal = section.ordinal();
        if (ordinal == 0) {
            return this.selectedLiveCategories;
        }
        if (ordinal == 1) {
            return this.selectedMovieCategories;
        }
        if (ordinal == 2) {
            return this.selectedSeriesCategories;
        }
        throw new D0.e_2(0, 0);
    }

    /**
     * Compares lists and sets by content, so a copy holding an equal but newly built set still
     * counts as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DralaFenUiState)) {
            return false;
        }
        DralaFenUiState other = (DralaFenUiState) obj;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (this.isSaving != other.isSaving) {
            return false;
        }
        if (this.activeSection != other.activeSection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveBuckets, other.liveBuckets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movieBuckets, other.movieBuckets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesBuckets, other.seriesBuckets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedLiveCategories, other.selectedLiveCategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedMovieCategories, other.selectedMovieCategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedSeriesCategories, other.selectedSeriesCategories)) {
            return false;
        }
        if (this.importsAllServerLibraries != other.importsAllServerLibraries) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return this.complete == other.complete;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the same order equals uses, starting from
        // isLoading; a null error contributes 0.
        int savingHash = HashUtil.mixBoolean(Boolean.hashCode(this.isLoading) * 31, 31, this.isSaving);
        int sectionHash = (this.activeSection.hashCode() + savingHash) * 31;
        int liveHash = PlayBillingHelpers.combineHash(this.liveBuckets, sectionHash, 31);
        int movieHash = PlayBillingHelpers.combineHash(this.movieBuckets, liveHash, 31);
        int seriesHash = PlayBillingHelpers.combineHash(this.seriesBuckets, movieHash, 31);
        int selectedLiveHash = HashCombiner.combine(this.selectedLiveCategories, seriesHash, 31);
        int selectedMovieHash = HashCombiner.combine(this.selectedMovieCategories, selectedLiveHash, 31);
        int importsHash = HashUtil.mixBoolean(HashCombiner.combine(this.selectedSeriesCategories, selectedMovieHash, 31), 31, this.importsAllServerLibraries);
        String error = this.error;
        int errorHash = (importsHash + (error == null ? 0 : error.hashCode())) * 31;
        return Boolean.hashCode(this.complete) + errorHash;
    }

    @Override
    public final String toString() {
        return "DralaFenUiState(isLoading=" + this.isLoading + ", isSaving=" + this.isSaving + ", activeSection=" + this.activeSection + ", liveBuckets=" + this.liveBuckets
                + ", movieBuckets=" + this.movieBuckets + ", seriesBuckets=" + this.seriesBuckets + ", selectedLiveCategories=" + this.selectedLiveCategories
                + ", selectedMovieCategories=" + this.selectedMovieCategories + ", selectedSeriesCategories=" + this.selectedSeriesCategories + ", importsAllServerLibraries="
                + this.importsAllServerLibraries + ", error=" + this.error + ", complete=" + this.complete + ")";
    }
}
