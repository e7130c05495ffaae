/*
 * Exposes the shared TraktDeviceCodeResponseSerializer.INSTANCE to callers through the Companion
 * field.
 */
package trakt.api;

import app.serialization.Serializer;

public final class TraktDeviceCodeResponseCompanion {
   public final Serializer serializer() {
      return TraktDeviceCodeResponseSerializer.INSTANCE;
   }
}
