/*
 * Converts TraktMediaImages to and from a six-element structure, one list per image kind, and
 * every element is optional. Element serializers come from the shared
 * TraktMediaImages.childSerializers array, so that array's index order must match the descriptor.
 * deserialize records each element it reads in a bit set for the TraktMediaImages constructor.
 * serialize skips any list that equals the empty list unless the format asks for defaults.
 */
package trakt.api;

import java.util.List;
import kotlin.collections.EmptyList;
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

public final class TraktMediaImagesSerializer implements GeneratedSerializer {
   public static final TraktMediaImagesSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      TraktMediaImagesSerializer serializer = new TraktMediaImagesSerializer();
      INSTANCE = serializer;
      // The order of addElement calls fixes indices 0 to 5, which must line up with positions 0 to
      // 5 of TraktMediaImages.childSerializers.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.trakt.api.TraktMediaImages", serializer, 6);
      serialDescriptor.addElement("fanart", true);
      serialDescriptor.addElement("poster", true);
      serialDescriptor.addElement("logo", true);
      serialDescriptor.addElement("clearart", true);
      serialDescriptor.addElement("banner", true);
      serialDescriptor.addElement("thumb", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TraktMediaImagesSerializer.descriptor;
      CompositeDecoder d = decoder.beginStructure(descriptor);
      // Each case below picks its serializer by the same index it decodes, so reordering either
      // the array or the descriptor breaks decoding.
      KSerializer[] serializers = TraktMediaImages.childSerializers;
      int seen = 0;
      List fanart = null;
      List poster = null;
      List logo = null;
      List clearart = null;
      List banner = null;
      List thumb = null;
      boolean reading = true;

      while (reading) {
         // -1 marks the end of the structure, and any other value is a descriptor index.
         int index = d.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Lists are decoded as non-nullable elements. The list read so far is passed back,
               // so the decoder can start from it if the key repeats.
               fanart = (List)d.decodeSerializableElement(descriptor, 0, serializers[0], fanart);
               // Bits run 1 fanart, 2 poster, 4 logo, 8 clearart, 16 banner and 32 thumb.
               seen |= 1;
               break;
            case 1:
               poster = (List)d.decodeSerializableElement(descriptor, 1, serializers[1], poster);
               seen |= 2;
               break;
            case 2:
               logo = (List)d.decodeSerializableElement(descriptor, 2, serializers[2], logo);
               seen |= 4;
               break;
            case 3:
               clearart = (List)d.decodeSerializableElement(descriptor, 3, serializers[3], clearart);
               seen |= 8;
               break;
            case 4:
               banner = (List)d.decodeSerializableElement(descriptor, 4, serializers[4], banner);
               seen |= 16;
               break;
            case 5:
               thumb = (List)d.decodeSerializableElement(descriptor, 5, serializers[5], thumb);
               seen |= 32;
               break;
            default:
               // An index outside 0 to 5 does not belong to this descriptor.
               throw new UnknownFieldException(index);
         }
      }

      d.endStructure(descriptor);
      // The bit set tells the constructor which lists were actually present. For example, only
      // poster and thumb give seen = 2|32 = 34.
      return new TraktMediaImages(seen, fanart, poster, logo, clearart, banner, thumb);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TraktMediaImages images = (TraktMediaImages)value;
      Intrinsics.checkNotNullParameter(images, "value");
      SerialDescriptor descriptor = TraktMediaImagesSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Lists equal to the empty default are skipped unless defaults are encoded.
      boolean encodeFanart = output.shouldEncodeElementDefault(descriptor, 0);
      // Intrinsics.areEqual compares by equals, and Java List equality treats any two empty lists
      // as equal. So an empty list built elsewhere is skipped here just like the shared empty
      // instance.
      EmptyList empty = EmptyList.INSTANCE;
      KSerializer[] serializers = TraktMediaImages.childSerializers;
      List fanart = images.fanart;
      if (encodeFanart || !Intrinsics.areEqual(fanart, empty)) {
         // A non-empty list is always written, whatever the default setting.
         output.encodeSerializableElement(descriptor, 0, serializers[0], fanart);
      }

      boolean encodePoster = output.shouldEncodeElementDefault(descriptor, 1);
      List poster = images.poster;
      if (encodePoster || !Intrinsics.areEqual(poster, empty)) {
         output.encodeSerializableElement(descriptor, 1, serializers[1], poster);
      }

      boolean encodeLogo = output.shouldEncodeElementDefault(descriptor, 2);
      List logo = images.logo;
      if (encodeLogo || !Intrinsics.areEqual(logo, empty)) {
         output.encodeSerializableElement(descriptor, 2, serializers[2], logo);
      }

      boolean encodeClearart = output.shouldEncodeElementDefault(descriptor, 3);
      List clearart = images.clearart;
      if (encodeClearart || !Intrinsics.areEqual(clearart, empty)) {
         output.encodeSerializableElement(descriptor, 3, serializers[3], clearart);
      }

      boolean encodeBanner = output.shouldEncodeElementDefault(descriptor, 4);
      List banner = images.banner;
      if (encodeBanner || !Intrinsics.areEqual(banner, empty)) {
         output.encodeSerializableElement(descriptor, 4, serializers[4], banner);
      }

      boolean encodeThumb = output.shouldEncodeElementDefault(descriptor, 5);
      List thumb = images.thumb;
      if (encodeThumb || !Intrinsics.areEqual(thumb, empty)) {
         output.encodeSerializableElement(descriptor, 5, serializers[5], thumb);
      }

      // The structure is closed only after all six elements have been considered, each at its own
      // descriptor index.
      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = TraktMediaImages.childSerializers;
      // Returns a new array holding the same six serializers, so writing into the result leaves
      // the shared TraktMediaImages.childSerializers array unchanged.
      return new KSerializer[]{serializers[0], serializers[1], serializers[2], serializers[3], serializers[4], serializers[5]};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
