/*
 * Reads and writes SubtitleInfo as four string elements: id, url, lang and kind. Decoding stores
 * each element named by the decoder and sets 1 << index in seenMask until the index is -1.
 * Required checks and defaults are left to the SubtitleInfo constructor. Encoding writes id and
 * url unconditionally, and writes lang or kind only when it differs from "en" or "captions", or
 * when the encoder asks for defaults.
 */
package stremio.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SubtitleInfoSerializer implements GeneratedSerializer {
   public static final SubtitleInfoSerializer INSTANCE = new SubtitleInfoSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // All locals start null. The constructor replaces an unseen lang or kind, and throws for an
      // unseen id or url.
      String id = null;
      int seenMask = 0;
      String url = null;
      String lang = null;
      String kind = null;

      boolean reading;
      for(reading = true; reading; ) {
         // -1 ends the loop. Any index beyond 3 throws UnknownFieldException with that index.
         int index = input.decodeElementIndex(desc);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     throw new UnknownFieldException(index);
                  }

                  kind = input.decodeStringElement(desc, 3);
                  seenMask |= 8;
               } else {
                  lang = input.decodeStringElement(desc, 2);
                  seenMask |= 4;
               }
            } else {
               url = input.decodeStringElement(desc, 1);
               seenMask |= 2;
            }
         } else {
            id = input.decodeStringElement(desc, 0);
            seenMask |= 1;
         }
      }

      input.endStructure(desc);
      return new SubtitleInfo(seenMask, id, url, lang, kind);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SubtitleInfo info = (SubtitleInfo)value;
      Intrinsics.checkNotNullParameter(info, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeStringElement(desc, 0, info.id);
      output.encodeStringElement(desc, 1, info.url);
      // With defaults off, lang "en" is skipped and decodes back to "en"; lang "de" differs from
      // the default and is written.
      if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(info.lang, "en")) {
         output.encodeStringElement(desc, 2, info.lang);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(info.kind, "captions")) {
         output.encodeStringElement(desc, 3, info.kind);
      }

      output.endStructure(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Every element is a non-null string, so lang and kind use decodeStringElement and
      // encodeStringElement rather than nullable forms.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.SubtitleInfo", INSTANCE, 4);
      // id and url are marked required (false) and lang and kind optional, matching the
      // constructor's mask 3.
      generated.addElement("id", false);
      generated.addElement("url", false);
      generated.addElement("lang", true);
      generated.addElement("kind", true);
      descriptor = generated;
   }
}
