package trakt.api;

import app.serialization.Serializer;

/**
 * Returns TraktTrendingMovieSerializer.INSTANCE so callers reach it through the Companion field.
 */
public final class TraktTrendingMovieCompanion {
   public final Serializer serializer() {
      return TraktTrendingMovieSerializer.INSTANCE;
   }
}
