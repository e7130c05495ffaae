/*
 * Reads and writes TraktTokenResponse as six elements, access_token through scope. The last two
 * are added with true and are left out on write when they equal the constructor's defaults.
 * Decoding an omitted element then relies on the constructor to restore the same value. Index
 * positions, mask bits and child serializer order all follow the descriptor's element order.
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
import generated.LongSerializer;
import generated.PluginGeneratedSerialDescriptor;
import generated.StringSerializer;
import Y4.Intrinsics;

public final class TraktTokenResponseSerializer implements GeneratedSerializer {
   public static final TraktTokenResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      TraktTokenResponseSerializer instance = new TraktTokenResponseSerializer();
      INSTANCE = instance;
      // 6 is the element count, and the instance comes before the descriptor because the
      // descriptor is constructed with it.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.trakt.api.TraktTokenResponse", instance, 6);
      generatedDescriptor.addElement("access_token", false);
      generatedDescriptor.addElement("refresh_token", false);
      generatedDescriptor.addElement("created_at", false);
      generatedDescriptor.addElement("expires_in", false);
      // Only token_type and scope pass true, matching the two fields that have defaults in the
      // constructor.
      generatedDescriptor.addElement("token_type", true);
      generatedDescriptor.addElement("scope", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Serializer[] childSerializers() {
      StringSerializer string = StringSerializer.INSTANCE;
      // Positions must line up with the descriptor: two strings, a long for created_at, an int for
      // expires_in, then two strings.
      return new Serializer[]{string, string, LongSerializer.INSTANCE, IntSerializer.INSTANCE, string, string};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TraktTokenResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String accessToken = null;
      String refreshToken = null;
      String tokenType = null;
      String scope = null;
      boolean reading = true;
      long createdAt = 0L;
      int expiresIn = 0;
      int seen = 0;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         // Each case stores one field and sets its bit, 1 through 32. A return of -1 stops the
         // loop, and any other unexpected index throws UnknownFieldException. A key seen twice
         // keeps its last value.
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            accessToken = input.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            refreshToken = input.decodeStringElement(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            createdAt = input.decodeLongElement(descriptor, 2);
            seen |= 4;
            break;
         case 3:
            expiresIn = input.decodeIntElement(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            tokenType = input.decodeStringElement(descriptor, 4);
            seen |= 16;
            break;
         case 5:
            scope = input.decodeStringElement(descriptor, 5);
            seen |= 32;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(descriptor);
      // Missing required bits are caught inside the constructor. For example, reading only
      // access_token and refresh_token gives mask 3, which fails there.
      return new TraktTokenResponse(seen, accessToken, refreshToken, createdAt, expiresIn, tokenType, scope);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TraktTokenResponse response = (TraktTokenResponse)value;
      SerialDescriptor descriptor = TraktTokenResponseSerializer.descriptor;
      Encoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, response.accessToken);
      output.encodeStringElement(descriptor, 1, response.refreshToken);
      output.encodeLongElement(descriptor, 2, response.createdAt);
      // The int element call takes index, value and descriptor in that order, unlike the string
      // and long calls.
      output.encodeIntElement(3, response.expiresIn, descriptor);
      // fields that still hold their default are skipped unless the format wants defaults
      boolean encode;
      // For example, with tokenType "bearer" and a format that does not ask for defaults, element
      // 4 is skipped, while a tokenType of "custom" would be written.
      if (!output.shouldEncodeElementDefault(descriptor) && Intrinsics.areEqual(response.tokenType, "bearer")) {
         encode = false;
      } else {
         encode = true;
      }

      if (encode) {
         output.encodeStringElement(descriptor, 4, response.tokenType);
      }

      // encode is set again in both branches, so the token-type decision never carries over to
      // scope.
      if (!output.shouldEncodeElementDefault(descriptor) && Intrinsics.areEqual(response.scope, "public")) {
         encode = false;
      } else {
         encode = true;
      }

      if (encode) {
         output.encodeStringElement(descriptor, 5, response.scope);
      }

      output.endStructure(descriptor);
   }
}
