/*
 * Reads and writes TraktTrendingMovie as a watchers element followed by a movie element nested
 * through MovieRequestSerializer. Watchers is left out on write when it is null, unless the format
 * asks for defaults. The constructor turns an absent element back into null, so both paths give
 * the same object.
 */
package trakt.api;

import app.serialization.Serializer;
import app.serialization.UnknownFieldException;
import builtins.BuiltinSerializersKt;
import decoding.CompositeDecoder;
import decoding.Decoder;
import descriptors.SerialDescriptor;
import encoding.Encoder;
import generated.GeneratedSerializer;
import generated.IntSerializer;
import generated.PluginGeneratedSerialDescriptor;

public final class TraktTrendingMovieSerializer implements GeneratedSerializer {
   public static final TraktTrendingMovieSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      TraktTrendingMovieSerializer instance = new TraktTrendingMovieSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.trakt.api.TraktTrendingMovie", instance, 2);
      // Watchers is added with true and movie with false, in line with the constructor requiring
      // only bit 2.
      generatedDescriptor.addElement("watchers", true);
      generatedDescriptor.addElement("movie", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Serializer[] childSerializers() {
      // Watchers uses a nullable int serializer, so an explicit null in the input is accepted.
      return new Serializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), MovieRequestSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TraktTrendingMovieSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      Object watchers = null;
      int seen = 0;
      Object movie = null;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               // The earlier decoded value is passed back in on each read, and a repeated key sets
               // the same bit again.
               movie = input.decodeSerializableElement(descriptor, 1, MovieRequestSerializer.INSTANCE, movie);
               seen |= 2;
            } else {
               watchers = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, watchers);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(descriptor);
      // For example, input with only a movie gives mask 2 and watchers null, while input with only
      // watchers gives mask 1 and the constructor throws.
      return new TraktTrendingMovie(seen, (Integer)watchers, (MovieRequest)movie);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TraktTrendingMovie trending = (TraktTrendingMovie)value;
      SerialDescriptor descriptor = TraktTrendingMovieSerializer.descriptor;
      Encoder output = encoder.beginStructure(descriptor);
      boolean encode;
      if (output.shouldEncodeElementDefault(descriptor) || trending.watchers != null) {
         encode = true;
      } else {
         encode = false;
      }

      if (encode) {
         output.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, trending.watchers);
      }

      // The movie is always written, because the constructor requires it on read.
      output.encodeSerializableElement(descriptor, 1, MovieRequestSerializer.INSTANCE, trending.movie);
      output.endStructure(descriptor);
   }
}
