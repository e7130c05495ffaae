/*
 * One episode of a series: ID, title, season and episode numbers, plus an optional overview,
 * runtime in minutes, premiere date and rating. equals, hashCode and toString all cover the eight
 * fields in the same order, so two episodes match only when every field matches.
 */
package app.model;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.layout.IntComparator;

public final class LibraryEpisode {
    public final int episode;
    public final String id;
    public final String overview;
    public final String premiereDate;
    public final Double rating;
    public final int season;
    public final Integer runtimeMinutes;
    public final String title;

    /**
     * Nothing is checked. hashCode calls id.hashCode() directly, so id must be non-null, while
     * overview, runtimeMinutes, premiereDate and rating may be null.
     */
    public LibraryEpisode(String id, String title, int season, int episode, String overview, Integer runtimeMinutes, String premiereDate, Double rating) {
        this.id = id;
        this.title = title;
        this.season = season;
        this.episode = episode;
        this.overview = overview;
        this.runtimeMinutes = runtimeMinutes;
        this.premiereDate = premiereDate;
        this.rating = rating;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryEpisode)) {
            return false;
        }
        LibraryEpisode libraryEpisode = (LibraryEpisode) obj;
        if (!Intrinsics.areEqual(this.id, libraryEpisode.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, libraryEpisode.title)) {
            return false;
        }
        // season and episode are primitives and compare by value; the other fields use null-safe
        // areEqual.
        if (this.season != libraryEpisode.season) {
            return false;
        }
        if (this.episode != libraryEpisode.episode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, libraryEpisode.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtimeMinutes, libraryEpisode.runtimeMinutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.premiereDate, libraryEpisode.premiereDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, libraryEpisode.rating)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // id times 31 is combined with title, then season, then episode, in that order. The
        // nullable fields below each add their hash, or 0 when null, followed by another multiply
        // by 31.
        int iCombine = IntComparator.combineInt(this.episode, IntComparator.combineInt(this.season, HashCombiner.combine(this.id.hashCode() * 31, 31, this.title), 31), 31);
        String overview = this.overview;
        int iHashCode = (iCombine + (overview == null ? 0 : overview.hashCode())) * 31;
        Integer runtimeMinutes = this.runtimeMinutes;
        int iHashCode2 = (iHashCode + (runtimeMinutes == null ? 0 : runtimeMinutes.hashCode())) * 31;
        String premiereDate = this.premiereDate;
        int iHashCode3 = (iHashCode2 + (premiereDate == null ? 0 : premiereDate.hashCode())) * 31;
        Double rating = this.rating;
        // The last field is added without a trailing multiply, the same as in the other model
        // classes.
        return iHashCode3 + (rating != null ? rating.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LibraryEpisode(id=" + this.id + ", title=" + this.title + ", season=" + this.season + ", episode=" + this.episode + ", overview=" + this.overview + ", runtimeMinutes=" + this.runtimeMinutes + ", premiereDate=" + this.premiereDate + ", rating=" + this.rating + ")";
    }
}
