package stremio.api;

public final class AddonManifestCompanion {
   /**
    * Returns the shared AddonManifestSerializer singleton. No new instance is created.
    */
   public final s5.a_2 serializer() {
      return AddonManifestSerializer.INSTANCE;
   }
}
