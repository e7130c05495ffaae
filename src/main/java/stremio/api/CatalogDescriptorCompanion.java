/*
 * Exposes CatalogDescriptorSerializer.INSTANCE as the serializer for CatalogDescriptor.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

public final class CatalogDescriptorCompanion {
   public final KSerializer serializer() {
      return CatalogDescriptorSerializer.INSTANCE;
   }
}
