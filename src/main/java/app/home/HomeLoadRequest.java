/*
 * Identifies a home load by five values: playlist, profile, a regional version and two progress
 * signature lists. Two requests are equal only when all five match, compared in the order listed,
 * and the hash mixes the same five values. This lets requests be compared or used as keys by
 * content rather than by identity.
 */
package app.home;

import app.settings.HashCombiner;
import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Parameters that identify one home screen load.
 */
public final class HomeLoadRequest {
    public final String playlistId;
    public final String profileId;
    public final long regionalVersion;
    /**
     * ArrayList equality is element by element and depends on order, so the same entries in
     * another order make a different request.
     */
    public final ArrayList movieProgressSignature;
    public final ArrayList seriesProgressSignature;

    public HomeLoadRequest(String playlistId, String profileId, long regionalVersion, ArrayList movieProgressSignature, ArrayList seriesProgressSignature) {
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.regionalVersion = regionalVersion;
        this.movieProgressSignature = movieProgressSignature;
        this.seriesProgressSignature = seriesProgressSignature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeLoadRequest)) {
            return false;
        }
        HomeLoadRequest homeLoadRequest = (HomeLoadRequest) other;
        // The two ids are compared null-safely here, but hashCode calls playlistId.hashCode()
        // directly, so a null playlist id only fails once the request is hashed.
        if (!Intrinsics.areEqual(this.playlistId, homeLoadRequest.playlistId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileId, homeLoadRequest.profileId)) {
            return false;
        }
        if (this.regionalVersion != homeLoadRequest.regionalVersion) {
            return false;
        }
        // Both signature lists are dereferenced directly, so they must be non-null for equals and
        // hashCode to work.
        if (!this.movieProgressSignature.equals(homeLoadRequest.movieProgressSignature)) {
            return false;
        }
        if (!this.seriesProgressSignature.equals(homeLoadRequest.seriesProgressSignature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With h the value returned by the two helpers for the playlist, profile and version, the
        // result is series.hashCode() + (movie.hashCode() + h) * 31; for example h = 1, a movie
        // hash of 2 and a series hash of 3 give 3 + 3 * 31 = 96.
        return this.seriesProgressSignature.hashCode() + ((this.movieProgressSignature.hashCode() + HashUtil.combineLong(HashCombiner.combine(this.playlistId.hashCode() * 31, 31, this.profileId), this.regionalVersion, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "HomeLoadRequest(playlistId=" + this.playlistId + ", profileId=" + this.profileId + ", regionalVersion=" + this.regionalVersion + ", movieProgressSignature=" + this.movieProgressSignature + ", seriesProgressSignature=" + this.seriesProgressSignature + ')';
    }
}
