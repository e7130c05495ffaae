/*
 * Reads and writes TraktDeviceCodeResponse as a five-element structure keyed device_code,
 * user_code, verification_url, expires_in and interval. Element positions in the descriptor are
 * the indices used by deserialize, serialize and childSerializers, and each index maps to one bit
 * of the mask the response constructor checks. Decoding collects fields in whatever order the
 * input gives them and leaves the completeness check to the constructor.
 */
package trakt.api;

import app.serialization.Serializer;
import app.serialization.UnknownFieldException;
import decoding.CompositeDecoder;
import decoding.Decoder;
import descriptors.SerialDescriptor;
import encoding.Encoder;
import generated.GeneratedSerializer;
import generated.IntSerializer;
import generated.PluginGeneratedSerialDescriptor;
import generated.StringSerializer;

public final class TraktDeviceCodeResponseSerializer implements GeneratedSerializer {
   public static final TraktDeviceCodeResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      // The instance exists before the descriptor because the descriptor's constructor is given
      // it; 5 is the element count.
      TraktDeviceCodeResponseSerializer instance = new TraktDeviceCodeResponseSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.trakt.api.TraktDeviceCodeResponse", instance, 5);
      // All five elements are added with false, whereas the token response serializer passes true
      // only for its two elements that have constructor defaults.
      generatedDescriptor.addElement("device_code", false);
      generatedDescriptor.addElement("user_code", false);
      generatedDescriptor.addElement("verification_url", false);
      generatedDescriptor.addElement("expires_in", false);
      generatedDescriptor.addElement("interval", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Serializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      IntSerializer integer = IntSerializer.INSTANCE;
      // The order must match the descriptor: three strings, then two ints.
      return new Serializer[]{string, string, string, integer, integer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TraktDeviceCodeResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      String verificationUrl = null;
      String userCode = null;
      int expiresIn = 0;
      String deviceCode = null;
      int interval = 0;
      int seen = 0;

      // When decodeElementIndex returns -1 the loop ends, and an index above 4 throws
      // UnknownFieldException. A repeated key overwrites the earlier value and leaves its bit set.
      // For example, input with only device_code and interval gives the mask 1 | 16 = 17, which
      // the constructor rejects.
      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index != 4) {
                           throw new UnknownFieldException(index);
                        }

                        // Interval sets bit 16, expiresIn 8, verificationUrl 4, userCode 2 and
                        // deviceCode 1.
                        interval = input.decodeIntElement(descriptor, 4);
                        seen |= 16;
                     } else {
                        expiresIn = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                     }
                  } else {
                     verificationUrl = input.decodeStringElement(descriptor, 2);
                     seen |= 4;
                  }
               } else {
                  userCode = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               deviceCode = input.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure runs before construction, so a missing-field error is raised only after the
      // structure has been closed.
      input.endStructure(descriptor);
      return new TraktDeviceCodeResponse(seen, deviceCode, userCode, verificationUrl, expiresIn, interval);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TraktDeviceCodeResponse response = (TraktDeviceCodeResponse)value;
      SerialDescriptor descriptor = TraktDeviceCodeResponseSerializer.descriptor;
      Encoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, response.deviceCode);
      output.encodeStringElement(descriptor, 1, response.userCode);
      output.encodeStringElement(descriptor, 2, response.verificationUrl);
      // Int elements take the index first, then the value and then the descriptor, unlike the
      // string calls above; keep this order when editing.
      output.encodeIntElement(3, response.expiresIn, descriptor);
      output.encodeIntElement(4, response.interval, descriptor);
      output.endStructure(descriptor);
   }
}
