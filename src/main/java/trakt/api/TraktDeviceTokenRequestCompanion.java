/*
 * Gives callers TraktDeviceTokenRequestSerializer.INSTANCE through the Companion object.
 */
package trakt.api;

import app.serialization.Serializer;

public final class TraktDeviceTokenRequestCompanion {
   public final Serializer serializer() {
      return TraktDeviceTokenRequestSerializer.INSTANCE;
   }
}
