/*
 * Maps TraktErrorResponse to and from a two-element structure whose keys are error and
 * error_description. deserialize reads the elements in any order, marks each in a bit set and
 * leaves the required-field check to the TraktErrorResponse constructor. serialize writes both
 * elements every time.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TraktErrorResponseSerializer implements GeneratedSerializer {
   public static final TraktErrorResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      TraktErrorResponseSerializer serializer = new TraktErrorResponseSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.trakt.api.TraktErrorResponse", serializer, 2);
      // Both elements are marked not optional, and the key error_description maps to the
      // errorDescription field. Index 0 is error and index 1 is the description, here, in the
      // switch and in childSerializers.
      serialDescriptor.addElement("error", false);
      serialDescriptor.addElement("error_description", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TraktErrorResponseSerializer.descriptor;
      CompositeDecoder d = decoder.beginStructure(descriptor);
      String error = null;
      boolean reading = true;
      int seen = 0;
      String errorDescription = null;

      while (reading) {
         // -1 signals the end of the structure. Indices 0 and 1 match the descriptor order.
         int index = d.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Read as a plain string element, so a null value here is not accepted.
               error = d.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               // The description may be null. The value read so far is handed back to the decoder.
               errorDescription = (String)d.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, errorDescription);
               seen |= 2;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      d.endStructure(descriptor);
      // seen is 3 when both keys appeared. Any other value makes the constructor throw a
      // missing-field exception.
      return new TraktErrorResponse(error, errorDescription, seen);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TraktErrorResponse response = (TraktErrorResponse)value;
      Intrinsics.checkNotNullParameter(response, "value");
      SerialDescriptor descriptor = TraktErrorResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // No default check is made, so a null description is written as an explicit null element.
      output.encodeStringElement(descriptor, 0, response.error);
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, response.errorDescription);
      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Slot 0 is a plain string and slot 1 its nullable form, matching how each element is
      // decoded.
      return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
