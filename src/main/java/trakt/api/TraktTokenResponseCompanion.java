/*
 * Returns the single TraktTokenResponseSerializer instance for callers going through Companion.
 */
package trakt.api;

import app.serialization.Serializer;

public final class TraktTokenResponseCompanion {
   public final Serializer serializer() {
      return TraktTokenResponseSerializer.INSTANCE;
   }
}
