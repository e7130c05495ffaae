/*
 * Pairs a movie with an optional watcher count. The constructor requires the movie bit and sets
 * watchers to null when its bit is absent. equals and hashCode compare and mix both fields.
 */
package trakt.api;

import generated.PluginExceptions;
import Y4.Intrinsics;

public final class TraktTrendingMovie {
   public static final TraktTrendingMovieCompanion Companion = new TraktTrendingMovieCompanion();
   public final MovieRequest movie;
   public final Integer watchers;

   public TraktTrendingMovie(int seen, Integer watchers, MovieRequest movie) {
      // only the movie is required; watchers defaults to null
      if (2 != (seen & 2)) {
         PluginExceptions.throwMissingFieldException(seen, 2, TraktTrendingMovieSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         if ((seen & 1) == 0) {
            this.watchers = null;
         } else {
            this.watchers = watchers;
         }

         this.movie = movie;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TraktTrendingMovie)) {
         return false;
      } else {
         TraktTrendingMovie trending = (TraktTrendingMovie)other;
         if (!Intrinsics.areEqual(this.watchers, trending.watchers)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.movie, trending.movie);
         }
      }
   }

   @Override
   public final int hashCode() {
      Integer watchers = this.watchers;
      int hash;
      if (watchers == null) {
         hash = 0;
      } else {
         hash = watchers.hashCode();
      }

      // Watchers count first: a null count contributes 0, and a count of 5 contributes 155 before
      // the movie's hash is added.
      return this.movie.hashCode() + hash * 31;
   }

   @Override
   public final String toString() {
      Integer watchers = this.watchers;
      MovieRequest movie = this.movie;
      StringBuilder builder = new StringBuilder("TraktTrendingMovie(watchers=");
      builder.append(watchers);
      builder.append(", movie=");
      builder.append(movie);
      builder.append(")");
      // The text takes the form TraktTrendingMovie(watchers=..., movie=...), with a null count
      // printed as null.
      return builder.toString();
   }
}
