/*
 * Hands out the shared TraktEpisodeSerializer instance for TraktEpisode.
 */
package trakt.api;

import kotlinx.serialization.KSerializer;

public final class TraktEpisodeCompanion {
   public final KSerializer serializer() {
      return TraktEpisodeSerializer.INSTANCE;
   }
}
