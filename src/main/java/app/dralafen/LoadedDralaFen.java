/*
 * Pairs the discovered AudioDelayState with the importsAllServerLibraries flag and the saved live,
 * movie and series category sets. The three sets may be null. hashCode counts a null set as 0, and
 * equals treats two nulls as equal.
 */
package app.dralafen;

import java.util.Set;

import Y4.Intrinsics;

import app.hashing.HashUtil;

public final class LoadedDralaFen {
    public final AudioDelayState discovered;
    public final boolean importsAllServerLibraries;
    public final Set<String> savedLiveCategories;
    public final Set<String> savedMovieCategories;
    public final Set<String> savedSeriesCategories;

    public LoadedDralaFen(AudioDelayState audioDelayState, boolean importsAllServerLibraries, Set set, Set set2, Set set3) {
        Intrinsics.f("discovered", audioDelayState);
        this.discovered = audioDelayState;
        this.importsAllServerLibraries = importsAllServerLibraries;
        this.savedLiveCategories = set;
        this.savedMovieCategories = set2;
        this.savedSeriesCategories = set3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedDralaFen)) {
            return false;
        }
        LoadedDralaFen loadedDralaFen = (LoadedDralaFen) obj;
        // Compares discovered and the flag first, then the three sets with null-aware equality, so
        // a null set equals only another null.
        if (!Intrinsics.areEqual(this.discovered, loadedDralaFen.discovered) || this.importsAllServerLibraries != loadedDralaFen.importsAllServerLibraries) {
            return false;
        }
        return Intrinsics.areEqual(this.savedLiveCategories, loadedDralaFen.savedLiveCategories) && Intrinsics.areEqual(this.savedMovieCategories, loadedDralaFen.savedMovieCategories) && Intrinsics.areEqual(this.savedSeriesCategories, loadedDralaFen.savedSeriesCategories);
    }

    @Override
    public final int hashCode() {
        // Starts from discovered and folds in the flag. It then adds each set's hash (0 for null)
        // times 31, in the order equals compares them.
        int mixedHash = HashUtil.mixBoolean(this.discovered.hashCode() * 31, 31, this.importsAllServerLibraries);
        Set<String> set = this.savedLiveCategories;
        int liveHash = (mixedHash + (set == null ? 0 : set.hashCode())) * 31;
        Set<String> set2 = this.savedMovieCategories;
        int movieHash = (liveHash + (set2 == null ? 0 : set2.hashCode())) * 31;
        Set<String> set3 = this.savedSeriesCategories;
        return movieHash + (set3 != null ? set3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LoadedDralaFen(discovered=" + this.discovered + ", importsAllServerLibraries=" + this.importsAllServerLibraries + ", savedLiveCategories=" + this.savedLiveCategories + ", savedMovieCategories=" + this.savedMovieCategories + ", savedSeriesCategories=" + this.savedSeriesCategories + ")";
    }
}
