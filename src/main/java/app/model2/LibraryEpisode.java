/*
 * Immutable episode record: an id and title, a position given as season and episode numbers, and
 * an optional overview, length in minutes, release date and rating. hashCode and equals walk the
 * same eight fields in declaration order, so values built from the same data can be used as map
 * keys. Season and episode are primitives compared directly, and the four optional fields may be
 * null.
 */
package app.model2;

import app.layout.IntComparator;
import app.runtime.Checks;
import app.settings.HashCombiner;

public final class LibraryEpisode {

        public final String id;
        public final String title;
        /**
         * No range checks are made: season and episode keep whatever numbers the caller passes,
         * including zero or negatives.
         */
        public final int season;
        public final int episode;
        public final String overview;
        /**
         * The length and rating are boxed, so an absent value is null, and hashCode maps that null
         * to 0.
         */
        public final Integer durationMinutes;
        /**
         * The release date is kept as a plain string, and no format is parsed or checked here.
         */
        public final String releaseDate;
        public final Double rating;

        public LibraryEpisode(
                String id,
                String title,
                int season,
                int episode,
                String overview,
                Integer durationMinutes,
                String releaseDate,
                Double rating) {
            this.id = id;
            this.title = title;
            this.season = season;
            this.episode = episode;
            this.overview = overview;
            this.durationMinutes = durationMinutes;
            this.releaseDate = releaseDate;
            this.rating = rating;
        }

        @Override
        public String toString() {
            return "LibraryEpisode(id=" + id + ", title=" + title +
                    ", season=" + season + ", episode=" + episode +
                    ", overview=" + overview + ", durationMinutes=" + durationMinutes +
                    ", releaseDate=" + releaseDate + ", rating=" + rating + ")";
        }

        @Override
        public int hashCode() {
            // Seeds the hash from id's hash times 31, combined with the title by HashCombiner with
            // 31.
            int result = HashCombiner.combine(
                    (id.hashCode() * 31),
                    31,
                    title);
            // IntComparator.mix folds in season and then episode with 31, keeping the order that
            // equals uses.
            result = IntComparator.mix(season, result, 31);
            result = IntComparator.mix(episode, result, 31);
            // A null optional field adds 0. So a null overview and one whose hash is 0 land in the
            // same bucket but still differ under equals.
            result = result * 31 + (overview == null ? 0 : overview.hashCode());
            result = result * 31 + (durationMinutes == null ? 0 : durationMinutes.hashCode());
            result = result * 31 + (releaseDate == null ? 0 : releaseDate.hashCode());
            result = result * 31 + (rating == null ? 0 : rating.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LibraryEpisode)) {
                return false;
            }
            // The local name shadows the episode field, which is why the field is read as
            // this.episode below.
            LibraryEpisode episode = (LibraryEpisode) other;
            if (!Checks.areEqual(id, episode.id)) {
                return false;
            }
            if (!Checks.areEqual(title, episode.title)) {
                return false;
            }
            if (season != episode.season) {
                return false;
            }
            // this.episode is this object's number; episode.episode is the other record's.
            if (this.episode != episode.episode) {
                return false;
            }
            if (!Checks.areEqual(overview, episode.overview)) {
                return false;
            }
            if (!Checks.areEqual(durationMinutes, episode.durationMinutes)) {
                return false;
            }
            if (!Checks.areEqual(releaseDate, episode.releaseDate)) {
                return false;
            }
            if (!Checks.areEqual(rating, episode.rating)) {
                return false;
            }
            return true;
        }
    }
