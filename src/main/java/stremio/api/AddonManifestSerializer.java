/*
 * Reads and writes AddonManifest as a 13-element structure described by the static descriptor.
 * Decoding loops over element indices reported by the decoder, stores each value in a local and
 * sets bit 1 << index in seenMask. It then hands everything to the AddonManifest constructor,
 * which enforces required elements and applies defaults. Encoding writes id, version, name,
 * resources, types and catalogs unconditionally, and writes each optional element only when it
 * differs from its default or the encoder asks for defaults. Both directions take list serializers
 * from AddonManifest.childSerializers by index, so that table, the descriptor order and the switch
 * cases must stay aligned.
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

public final class AddonManifestSerializer implements GeneratedSerializer {
   public static final AddonManifestSerializer INSTANCE = new AddonManifestSerializer();
   /**
    * Built once in the static block. The element order there defines the indices used by
    * deserialize, serialize and childSerializers.
    */
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = AddonManifest.childSerializers;
      // Locals start null. An element the input never names stays null, and its missing bit tells
      // the constructor to substitute the default or throw.
      BehaviorHints behaviorHints = null;
      String background = null;
      String logo = null;
      List config = null;
      String id = null;
      String version = null;
      String name = null;
      String contactEmail = null;
      List resources = null;
      List types = null;
      List catalogs = null;
      List idPrefixes = null;
      String description = null;
      int seenMask = 0;

      boolean reading;
      for(reading = true; reading; ) {
         int index = input.decodeElementIndex(desc);
         // -1 ends the loop. Indices above 12 throw UnknownFieldException.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // If the input names an element twice, the later value replaces the local, and OR-ing
            // the same bit again changes nothing.
            id = input.decodeStringElement(desc, 0);
            seenMask |= 1;
            break;
         case 1:
            version = input.decodeStringElement(desc, 1);
            seenMask |= 2;
            break;
         case 2:
            name = input.decodeStringElement(desc, 2);
            seenMask |= 4;
            break;
         case 3:
            description = input.decodeStringElement(desc, 3);
            seenMask |= 8;
            break;
         case 4:
            // Required lists are read through input.o and optional elements 7–12 through input.v,
            // matching the plain and getNullable-wrapped entries in childSerializers().
            resources = (List)input.decodeSerializableElement(desc, 4, serializers[4], resources);
            seenMask |= 16;
            break;
         case 5:
            types = (List)input.decodeSerializableElement(desc, 5, serializers[5], types);
            seenMask |= 32;
            break;
         case 6:
            catalogs = (List)input.decodeSerializableElement(desc, 6, serializers[6], catalogs);
            seenMask |= 64;
            break;
         case 7:
            // Optional elements use the nullable decode. An explicit null in the input sets the
            // bit but still stores null, giving the same field value as omitting the element.
            idPrefixes = (List)input.decodeNullableSerializableElement(desc, 7, serializers[7], idPrefixes);
            seenMask |= 128;
            break;
         case 8:
            // Index 8 has no childSerializers entry, so BehaviorHintsSerializer is passed
            // directly.
            behaviorHints = (BehaviorHints)input.decodeNullableSerializableElement(desc, 8, BehaviorHintsSerializer.INSTANCE, behaviorHints);
            seenMask |= 256;
            break;
         case 9:
            config = (List)input.decodeNullableSerializableElement(desc, 9, serializers[9], config);
            seenMask |= 512;
            break;
         case 10:
            logo = (String)input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, logo);
            seenMask |= 1024;
            break;
         case 11:
            background = (String)input.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, background);
            seenMask |= 2048;
            break;
         case 12:
            contactEmail = (String)input.decodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, contactEmail);
            seenMask |= 4096;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      // endStructure runs before the constructor, so a missing required element is reported only
      // afterwards, by the constructor.
      input.endStructure(desc);
      return new AddonManifest(seenMask, id, version, name, description, resources, types, catalogs, idPrefixes, behaviorHints, config, logo, background, contactEmail);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AddonManifest manifest = (AddonManifest)value;
      // Throws if value is null, before any structure is begun on the encoder.
      Intrinsics.checkNotNullParameter(manifest, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeStringElement(desc, 0, manifest.id);
      output.encodeStringElement(desc, 1, manifest.version);
      output.encodeStringElement(desc, 2, manifest.name);
      // description is skipped when it is "" and defaults are not requested. Decoding that output
      // restores "" through the constructor's default.
      if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(manifest.description, "")) {
         output.encodeStringElement(desc, 3, manifest.description);
      }

      KSerializer[] serializers = AddonManifest.childSerializers;
      // Required lists are written even when empty, since the constructor rejects input without
      // them.
      output.encodeSerializableElement(desc, 4, serializers[4], manifest.resources);
      output.encodeSerializableElement(desc, 5, serializers[5], manifest.types);
      output.encodeSerializableElement(desc, 6, serializers[6], manifest.catalogs);
      // Null optional elements are omitted unless defaults are requested. When they are requested,
      // null is written explicitly and decodes back to null.
      if (output.shouldEncodeElementDefault(desc, 7) || manifest.idPrefixes != null) {
         output.encodeNullableSerializableElement(desc, 7, serializers[7], manifest.idPrefixes);
      }

      if (output.shouldEncodeElementDefault(desc, 8) || manifest.behaviorHints != null) {
         output.encodeNullableSerializableElement(desc, 8, BehaviorHintsSerializer.INSTANCE, manifest.behaviorHints);
      }

      if (output.shouldEncodeElementDefault(desc, 9) || manifest.config != null) {
         output.encodeNullableSerializableElement(desc, 9, serializers[9], manifest.config);
      }

      if (output.shouldEncodeElementDefault(desc, 10) || manifest.logo != null) {
         output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, manifest.logo);
      }

      if (output.shouldEncodeElementDefault(desc, 11) || manifest.background != null) {
         output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, manifest.background);
      }

      if (output.shouldEncodeElementDefault(desc, 12) || manifest.contactEmail != null) {
         output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, manifest.contactEmail);
      }

      output.endStructure(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = AddonManifest.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Mirrors the read path: strings for 0–3, the plain list serializers for 4–6, and nullable
      // wrappers for 7–12, since those may be absent or null.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, serializers[4], serializers[5], serializers[6], BuiltinSerializersKt.getNullable(serializers[7]), BuiltinSerializersKt.getNullable(BehaviorHintsSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[9]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // 13 is the element count. The boolean on each addElement marks the element optional,
      // matching the bits left out of the constructor's 119 mask.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.AddonManifest", INSTANCE, 13);
      generated.addElement("id", false);
      generated.addElement("version", false);
      generated.addElement("name", false);
      generated.addElement("description", true);
      generated.addElement("resources", false);
      generated.addElement("types", false);
      generated.addElement("catalogs", false);
      generated.addElement("idPrefixes", true);
      generated.addElement("behaviorHints", true);
      generated.addElement("config", true);
      generated.addElement("logo", true);
      generated.addElement("background", true);
      generated.addElement("contactEmail", true);
      descriptor = generated;
   }
}
