package stremio.api;

public final class CatalogDescriptorCompanion {
   /**
    * Returns the shared CatalogDescriptorSerializer singleton. No new instance is created.
    */
   public final s5.a_2 serializer() {
      return CatalogDescriptorSerializer.INSTANCE;
   }
}
