/*
 * Reads and writes BehaviorHints as a four-element structure of booleans. Decoding asks the
 * decoder for element indices until -1, stores each flag in a local and records its bit in
 * seenMask. The BehaviorHints constructor then defaults unseen flags to false. Encoding writes a
 * flag only when it is true or the encoder requests defaults, so false flags are usually left out
 * and come back as false on decode. The descriptor order fixes the indices and bits used in both
 * directions.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BehaviorHintsSerializer implements GeneratedSerializer {
   public static final BehaviorHintsSerializer INSTANCE = new BehaviorHintsSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Locals start false, the same value the constructor uses for unseen flags, so an absent
      // flag gives false either way.
      boolean adult = false;
      boolean p2p = false;
      boolean configurable = false;
      boolean configurationRequired = false;
      int seenMask = 0;

      boolean reading;
      for(reading = true; reading; ) {
         int index = input.decodeElementIndex(desc);
         // -1 ends the loop. Any other index outside 0–3 throws UnknownFieldException.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     // configurationRequired is index 3 and bit 8 = 1 << 3; each branch sets 1 <<
                     // index.
                     configurationRequired = input.decodeBooleanElement(desc, 3);
                     seenMask |= 8;
                  } else {
                     configurable = input.decodeBooleanElement(desc, 2);
                     seenMask |= 4;
                  }
               } else {
                  p2p = input.decodeBooleanElement(desc, 1);
                  seenMask |= 2;
               }
            } else {
               adult = input.decodeBooleanElement(desc, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      return new BehaviorHints(seenMask, adult, p2p, configurable, configurationRequired);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      BehaviorHints hints = (BehaviorHints)value;
      Intrinsics.checkNotNullParameter(hints, "value");
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // With defaults off, hints with only p2p true write just index 1. Decoding that gives
      // seenMask 2 and false for the other three flags.
      if (output.shouldEncodeElementDefault(desc, 0) || hints.adult) {
         boolean adult = hints.adult;
         output.encodeBooleanElement(desc, 0, adult);
      }

      if (output.shouldEncodeElementDefault(desc, 1) || hints.p2p) {
         boolean p2p = hints.p2p;
         output.encodeBooleanElement(desc, 1, p2p);
      }

      if (output.shouldEncodeElementDefault(desc, 2) || hints.configurable) {
         boolean configurable = hints.configurable;
         output.encodeBooleanElement(desc, 2, configurable);
      }

      if (output.shouldEncodeElementDefault(desc, 3) || hints.configurationRequired) {
         boolean configurationRequired = hints.configurationRequired;
         output.encodeBooleanElement(desc, 3, configurationRequired);
      }

      output.endStructure(desc);
   }

   @Override
   public final KSerializer[] childSerializers() {
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      // Each element index maps to BooleanSerializer, matching the decodeBooleanElement and
      // encodeBooleanElement calls.
      return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.BehaviorHints", INSTANCE, 4);
      // Every element is marked optional (true), which matches the constructor having no
      // missing-field check.
      generated.addElement("adult", true);
      generated.addElement("p2p", true);
      generated.addElement("configurable", true);
      generated.addElement("configurationRequired", true);
      descriptor = generated;
   }
}
