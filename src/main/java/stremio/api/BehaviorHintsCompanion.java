/*
 * Exposes BehaviorHintsSerializer.INSTANCE as the serializer for BehaviorHints.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class BehaviorHintsCompanion {
   public final KSerializer serializer() {
      return BehaviorHintsSerializer.INSTANCE;
   }
}
