/*
 * Converts TraktIds to and from a six-element structure in which every element is optional and
 * nullable. deserialize collects whichever keys the decoder yields, marks each in a bit set and
 * passes both to the TraktIds bit-set constructor. serialize goes through the six fields in
 * descriptor order, writing a field when it is non-null or when the format asks for defaults.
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

public final class TraktIdsSerializer implements GeneratedSerializer {
   public static final TraktIdsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      TraktIdsSerializer serializer = new TraktIdsSerializer();
      INSTANCE = serializer;
      // The key tvrage maps to the tvRage field. The order of the calls fixes indices 0 to 5,
      // which the switch, the bit values, the encode indices and childSerializers all share.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.trakt.api.TraktIds", serializer, 6);
      serialDescriptor.addElement("trakt", true);
      serialDescriptor.addElement("slug", true);
      serialDescriptor.addElement("tvdb", true);
      serialDescriptor.addElement("imdb", true);
      serialDescriptor.addElement("tmdb", true);
      serialDescriptor.addElement("tvrage", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TraktIdsSerializer.descriptor;
      CompositeDecoder d = decoder.beginStructure(descriptor);
      boolean reading = true;
      int seen = 0;
      Integer trakt = null;
      String slug = null;
      Integer tvdb = null;
      String imdb = null;
      Integer tmdb = null;
      Integer tvrage = null;

      while (reading) {
         // -1 ends the loop once the decoder runs out of elements. Keys may arrive in any order.
         int index = d.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // A key whose value is null still sets its bit, so the null is kept, which matches
               // the result of an absent key.
               trakt = (Integer)d.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, trakt);
               // The bits double per index, from 1 for trakt up to 32 for tvrage. These are the
               // values the TraktIds constructor checks.
               seen |= 1;
               break;
            case 1:
               slug = (String)d.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, slug);
               seen |= 2;
               break;
            case 2:
               tvdb = (Integer)d.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, tvdb);
               seen |= 4;
               break;
            case 3:
               imdb = (String)d.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, imdb);
               seen |= 8;
               break;
            case 4:
               tmdb = (Integer)d.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, tmdb);
               seen |= 16;
               break;
            case 5:
               tvrage = (Integer)d.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, tvrage);
               seen |= 32;
               break;
            default:
               // Only indices 0 to 5 belong to this descriptor, so any other index stops decoding.
               throw new UnknownFieldException(index);
         }
      }

      d.endStructure(descriptor);
      // For input with only trakt and imdb, seen is 1|8 = 9. The other four fields stay null.
      return new TraktIds(seen, trakt, slug, tvdb, imdb, tmdb, tvrage);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TraktIds ids = (TraktIds)value;
      Intrinsics.checkNotNullParameter(ids, "value");
      SerialDescriptor descriptor = TraktIdsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // A null field is left out when the format does not ask for defaults. A non-null field is
      // written either way.
      boolean encodeTrakt = output.shouldEncodeElementDefault(descriptor, 0);
      Integer trakt = ids.trakt;
      if (encodeTrakt || trakt != null) {
         output.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, trakt);
      }

      boolean encodeSlug = output.shouldEncodeElementDefault(descriptor, 1);
      String slug = ids.slug;
      if (encodeSlug || slug != null) {
         output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, slug);
      }

      boolean encodeTvdb = output.shouldEncodeElementDefault(descriptor, 2);
      Integer tvdb = ids.tvdb;
      if (encodeTvdb || tvdb != null) {
         output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, tvdb);
      }

      boolean encodeImdb = output.shouldEncodeElementDefault(descriptor, 3);
      String imdb = ids.imdb;
      if (encodeImdb || imdb != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, imdb);
      }

      boolean encodeTmdb = output.shouldEncodeElementDefault(descriptor, 4);
      Integer tmdb = ids.tmdb;
      if (encodeTmdb || tmdb != null) {
         output.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, tmdb);
      }

      boolean encodeTvRage = output.shouldEncodeElementDefault(descriptor, 5);
      Integer tvRage = ids.tvRage;
      if (encodeTvRage || tvRage != null) {
         output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, tvRage);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      KSerializer nullableIntSerializer = BuiltinSerializersKt.getNullable(intSerializer);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Every slot is nullable: ints at 0, 2, 4 and 5 and strings at 1 and 3, matching the element
      // types decoded above.
      return new KSerializer[]{nullableIntSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
