package trakt.api;

import app.serialization.Serializer;

/**
 * Returns TraktTrendingShowSerializer.INSTANCE so callers reach it through the Companion field.
 */
public final class TraktTrendingShowCompanion {
   public final Serializer serializer() {
      return TraktTrendingShowSerializer.INSTANCE;
   }
}
