/*
 * Exposes SubtitleInfoSerializer.INSTANCE as the serializer for SubtitleInfo.
 */
package stremio.api;

import kotlinx.serialization.KSerializer;

/**
 * Exposes SubtitleInfoSerializer.INSTANCE as the serializer for SubtitleInfo.
 */
public final class SubtitleInfoCompanion {
   public final KSerializer serializer() {
      return SubtitleInfoSerializer.INSTANCE;
   }
}
