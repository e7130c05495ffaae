package stremio.api;

public final class SubtitleInfoCompanion {
   /**
    * Returns the shared SubtitleInfoSerializer singleton. No new instance is created.
    */
   public final s5.a_2 serializer() {
      return SubtitleInfoSerializer.INSTANCE;
   }
}
