/*
 * Reads and writes CatalogDescriptor as a four-element structure: type and id as plain strings,
 * name as a nullable string, and extra as a nullable list using
 * CatalogDescriptor.childSerializers[3]. Decoding records each seen element in seenMask and passes
 * the collected values to the constructor, which enforces type and id. Encoding writes type and id
 * unconditionally, and writes name and extra only when they are non-null or the encoder asks for
 * defaults. The descriptor built in the static block defines the element indices that both
 * directions and childSerializers rely on.
 */
package stremio.api;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class CatalogDescriptorSerializer implements GeneratedSerializer {
   public static final CatalogDescriptorSerializer INSTANCE = new CatalogDescriptorSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = CatalogDescriptor.childSerializers;
      String type = null;
      int seenMask = 0;
      String id = null;
      String name = null;
      // Values start null. name and extra stay null when absent, which matches the constructor's
      // default.
      List extra = null;

      boolean reading;
      for(reading = true; reading; ) {
         // -1 ends the loop. Indices above 3 throw UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     // An explicit null for extra sets bit 8 but still stores null, giving the
                     // same field value as omitting it.
                     extra = (List)input.decodeNullableSerializableElement(desc, 3, serializers[3], extra);
                     seenMask |= 8;
                  } else {
                     name = (String)input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
                     seenMask |= 4;
                  }
               } else {
                  // id and type use the non-nullable string decode because they are required.
                  id = input.decodeStringElement(desc, 1);
                  seenMask |= 2;
               }
            } else {
               type = input.decodeStringElement(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      return new CatalogDescriptor(seenMask, type, id, name, extra);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      CatalogDescriptor catalog = (CatalogDescriptor)value;
      Intrinsics.checkNotNullParameter(catalog, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeStringElement(desc, 0, catalog.type);
      output.encodeStringElement(desc, 1, catalog.id);
      // A null name is omitted unless defaults are requested. Decoding its absence restores null,
      // so a round trip preserves it.
      if (output.shouldEncodeElementDefault(desc, 2) || catalog.name != null) {
         output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, catalog.name);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || catalog.extra != null) {
         output.encodeNullableSerializableElement(desc, 3, CatalogDescriptor.childSerializers[3], catalog.extra);
      }

      output.endStructure(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = CatalogDescriptor.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Nullable wrappers for elements 2 and 3 match the decodeNullableSerializableElement calls
      // used for name and extra.
      return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[3])};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // 4 is the element count. addElement's true marks name and extra as optional, the elements
      // outside the constructor's required mask 3.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.CatalogDescriptor", INSTANCE, 4);
      generated.addElement("type", false);
      generated.addElement("id", false);
      generated.addElement("name", true);
      generated.addElement("extra", true);
      descriptor = generated;
   }
}
