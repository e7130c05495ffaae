package trakt.api;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared TraktErrorResponseSerializer instance.
 */
public final class TraktErrorResponseCompanion {
   public final KSerializer serializer() {
      return TraktErrorResponseSerializer.INSTANCE;
   }
}
