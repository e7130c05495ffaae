/*
 * Exposes AddonManifestSerializer.INSTANCE as the serializer for AddonManifest.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

/**
 * Exposes AddonManifestSerializer.INSTANCE as the serializer for AddonManifest.
 */
public final class AddonManifestCompanion {
   public final KSerializer serializer() {
      return AddonManifestSerializer.INSTANCE;
   }
}
