/*
 * Reads and writes TraktDeviceTokenRequest as three string elements, code, client_id and
 * client_secret, in that index order. Decoding gathers whichever elements appear, records each one
 * in a bit of seen, and hands the values and the mask to the request's constructor. Encoding
 * always writes all three.
 */
package trakt.api;

import app.serialization.Serializer;
import app.serialization.UnknownFieldException;
import decoding.CompositeDecoder;
import decoding.Decoder;
import descriptors.SerialDescriptor;
import encoding.Encoder;
import generated.GeneratedSerializer;
import generated.PluginGeneratedSerialDescriptor;
import generated.StringSerializer;

public final class TraktDeviceTokenRequestSerializer implements GeneratedSerializer {
   public static final TraktDeviceTokenRequestSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      TraktDeviceTokenRequestSerializer instance = new TraktDeviceTokenRequestSerializer();
      INSTANCE = instance;
      // 3 is the element count, and the instance is created first because the descriptor is built
      // around it.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.trakt.api.TraktDeviceTokenRequest", instance, 3);
      generatedDescriptor.addElement("code", false);
      generatedDescriptor.addElement("client_id", false);
      generatedDescriptor.addElement("client_secret", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Serializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      return new Serializer[]{string, string, string};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TraktDeviceTokenRequestSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      String clientId = null;
      String clientSecret = null;
      int seen = 0;
      String code = null;

      // A return of -1 ends reading, and any index outside 0 to 2 throws UnknownFieldException.
      // Code sets bit 1, client_id bit 2 and client_secret bit 4, so a complete input gives 7.
      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  clientSecret = input.decodeStringElement(descriptor, 2);
                  seen |= 4;
               } else {
                  clientId = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               code = input.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(descriptor);
      // Unlike the response types here, this constructor takes the mask last, after the three
      // strings.
      return new TraktDeviceTokenRequest(code, clientId, clientSecret, seen);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TraktDeviceTokenRequest request = (TraktDeviceTokenRequest)value;
      SerialDescriptor descriptor = TraktDeviceTokenRequestSerializer.descriptor;
      Encoder output = encoder.beginStructure(descriptor);
      // Fields are written in index order 0, 1, 2 to match the descriptor.
      output.encodeStringElement(descriptor, 0, request.code);
      output.encodeStringElement(descriptor, 1, request.clientId);
      output.encodeStringElement(descriptor, 2, request.clientSecret);
      output.endStructure(descriptor);
   }
}
