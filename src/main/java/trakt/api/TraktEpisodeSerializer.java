/*
 * Converts TraktEpisode to and from any kotlinx.serialization format through one shared instance
 * and a four-element descriptor built once in the static block. deserialize takes elements in
 * whatever order the decoder yields them, records each in a bit set, and passes values and bits to
 * the TraktEpisode constructor, which enforces season and number. serialize always writes season
 * and number, and writes title and ids only when they are non-null or the format asks for
 * defaults.
 */
package trakt.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TraktEpisodeSerializer implements GeneratedSerializer {
   public static final TraktEpisodeSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      TraktEpisodeSerializer serializer = new TraktEpisodeSerializer();
      INSTANCE = serializer;
      // The order of addElement calls fixes indices 0 to 3. The switch cases, the seen bits, the
      // encode indices and the childSerializers array all depend on that order. true marks an
      // element as optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.trakt.api.TraktEpisode", serializer, 4);
      serialDescriptor.addElement("title", true);
      serialDescriptor.addElement("season", false);
      serialDescriptor.addElement("number", false);
      serialDescriptor.addElement("ids", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TraktEpisodeSerializer.descriptor;
      CompositeDecoder d = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      int season = 0;
      int number = 0;
      String title = null;
      TraktIds ids = null;

      while (reading) {
         // The decoder returns -1 when the structure has no more elements, which ends the loop.
         // Other values are descriptor indices.
         int index = d.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The value decoded so far is passed back in, so if the same key appears twice the
               // decoder can start from it. The element may decode to null.
               title = (String)d.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
               // Each case sets its own bit: 1 title, 2 season, 4 number, 8 ids. This is the
               // layout the TraktEpisode constructor tests.
               seen |= 1;
               break;
            case 1:
               season = d.decodeIntElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               number = d.decodeIntElement(descriptor, 2);
               seen |= 4;
               break;
            case 3:
               ids = (TraktIds)d.decodeNullableSerializableElement(descriptor, 3, TraktIdsSerializer.INSTANCE, ids);
               seen |= 8;
               break;
            default:
               // Any index outside 0 to 3 does not match this descriptor and stops decoding.
               throw new UnknownFieldException(index);
         }
      }

      d.endStructure(descriptor);
      // For input with only season 3 and number 5, seen is 2|4 = 6, which passes the required mask
      // 6, and title and ids become null.
      return new TraktEpisode(seen, title, season, number, ids);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TraktEpisode episode = (TraktEpisode)value;
      Intrinsics.checkNotNullParameter(episode, "value");
      SerialDescriptor descriptor = TraktEpisodeSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // When the format does not ask for default values, a null title is left out of the output
      // entirely rather than written as null.
      boolean encodeTitle = output.shouldEncodeElementDefault(descriptor, 0);
      String title = episode.title;
      if (encodeTitle || title != null) {
         output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
      }

      // Required elements are written every time, with no default check.
      output.encodeIntElement(descriptor, 1, episode.season);
      output.encodeIntElement(descriptor, 2, episode.number);
      boolean encodeIds = output.shouldEncodeElementDefault(descriptor, 3);
      TraktIds ids = episode.ids;
      if (encodeIds || ids != null) {
         output.encodeNullableSerializableElement(descriptor, 3, TraktIdsSerializer.INSTANCE, ids);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      KSerializer nullableSerializer = BuiltinSerializersKt.getNullable(TraktIdsSerializer.INSTANCE);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // Entries follow descriptor order. Title and ids are wrapped as nullable, and the shared int
      // serializer fills both int slots.
      return new KSerializer[]{nullableStringSerializer, intSerializer, intSerializer, nullableSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
