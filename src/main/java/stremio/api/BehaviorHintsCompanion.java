package stremio.api;

public final class BehaviorHintsCompanion {
   /**
    * Returns the shared BehaviorHintsSerializer singleton. No new instance is created.
    */
   public final s5.a_2 serializer() {
      return BehaviorHintsSerializer.INSTANCE;
   }
}
