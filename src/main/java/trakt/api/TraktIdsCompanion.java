package trakt.api;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared TraktIdsSerializer instance.
 */
public final class TraktIdsCompanion {
   public final KSerializer serializer() {
      return TraktIdsSerializer.INSTANCE;
   }
}
