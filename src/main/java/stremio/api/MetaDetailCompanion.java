/*
 * Returns MetaDetailSerializer.INSTANCE to Java code that asks for MetaDetail's serializer.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class MetaDetailCompanion {
   public final KSerializer serializer() {
      return MetaDetailSerializer.INSTANCE;
   }
}
