/*
 * Turns a JSON string into a typed value, with the $id given at construction choosing the target
 * type. Ids 0 to 3 decode lists of movie requests, shows, trending movies and trending shows, 4
 * decodes a token response, 5 a device-code response, and any other id a scrobble response. Each
 * call reads the codec from the service's jsonCodec field at that moment.
 */
package trakt.api;

import app.functions.OneArgFunction;
import generated.ListSerializer;
import json.Json;

public final class JsonDecodeLambda implements OneArgFunction {
   public final int $id;
   public final TraktApi service;

   public JsonDecodeLambda(TraktApi service, int id) {
      this.$id = id;
      this.service = service;
   }

   @Override
   public final Object invoke(Object input) {
      // The input must be a String, or the cast fails with ClassCastException. For example, id 2
      // with the text "[]" yields an empty list of TraktTrendingMovie.
      switch(this.$id) {
      case 0: {
         String text = (String)input;
         Json json = this.service.jsonCodec;
         return json.decodeFromString(text, new ListSerializer(MovieRequest.Companion.serializer()));
      }
      case 1: {
         String text = (String)input;
         Json json = this.service.jsonCodec;
         return json.decodeFromString(text, new ListSerializer(TraktShow.Companion.serializer()));
      }
      case 2: {
         String text = (String)input;
         Json json = this.service.jsonCodec;
         return json.decodeFromString(text, new ListSerializer(TraktTrendingMovie.Companion.serializer()));
      }
      case 3: {
         String text = (String)input;
         Json json = this.service.jsonCodec;
         return json.decodeFromString(text, new ListSerializer(TraktTrendingShow.Companion.serializer()));
      }
      case 4: {
         String text = (String)input;
         Json json = this.service.jsonCodec;
         return json.decodeFromString(text, TraktTokenResponse.Companion.serializer());
      }
      case 5: {
         String text = (String)input;
         Json json = this.service.jsonCodec;
         return json.decodeFromString(text, TraktDeviceCodeResponse.Companion.serializer());
      }
      default: {
         String text = (String)input;
         Json json = this.service.jsonCodec;
         return json.decodeFromString(text, TraktScrobbleResponse.Companion.serializer());
      }
      }
   }
}
