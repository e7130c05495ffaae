/*
 * Converts MetaPreview to and from kotlinx.serialization formats as a structure of twelve named
 * elements. The static descriptor fixes element names, their indexes and which elements are
 * optional. deserialize uses those indexes to choose which local to fill and which mask bit to
 * set, then passes the mask to the MetaPreview constructor, which rejects a missing id, type or
 * name. serialize writes the three required strings unconditionally, and each optional element
 * only when it is non-null or the format asks for defaults. childSerializers lists the per-element
 * serializers in the same index order.
 */
package stremio.api;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MetaPreviewSerializer implements GeneratedSerializer {
    public static final MetaPreviewSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MetaPreviewSerializer serializer = new MetaPreviewSerializer();
        INSTANCE = serializer;
        // The element count of 12 must match the number of addElement calls below and the indexes
        // used in deserialize, serialize and childSerializers.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.MetaPreview", serializer, 12);
        // The second argument marks whether an element is optional. Only id, type and name pass
        // false, and their mask bits (1, 2, 4) form the 7 the constructor demands.
        desc.addElement("id", false);
        desc.addElement("type", false);
        desc.addElement("name", false);
        // Indexes follow call order, so poster is index 3 with mask bit 8, and behaviorHints is
        // index 11 with bit 2048.
        desc.addElement("poster", true);
        desc.addElement("posterShape", true);
        desc.addElement("background", true);
        desc.addElement("logo", true);
        desc.addElement("description", true);
        desc.addElement("releaseInfo", true);
        desc.addElement("imdbRating", true);
        desc.addElement("popularity", true);
        desc.addElement("behaviorHints", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);

        boolean done = true;
        // Collects 1 << index for every element read. All locals start as null, so elements never
        // seen reach the constructor as null with a clear bit.
        int seen1 = 0;

        String id = null;
        String type = null;
        String name = null;
        String poster = null;
        String posterShape = null;
        String background = null;
        String logo = null;
        String description = null;
        String releaseInfo = null;
        String imdbRating = null;
        Float popularity = null;
        ChannelSummary behaviorHints = null;

        // Elements may arrive in any order, since decodeElementIndex maps each one to its
        // descriptor index.
        while (done) {
            int index = input.decodeElementIndex(desc);

            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                case -1:
                    done = false;
                    break;
                case 0:
                    // Required strings use decodeStringElement, which reads a plain non-nullable
                    // string.
                    id = input.decodeStringElement(desc, 0);
                    seen1 |= 1;
                    break;
                case 1:
                    type = input.decodeStringElement(desc, 1);
                    seen1 |= 2;
                    break;
                case 2:
                    name = input.decodeStringElement(desc, 2);
                    seen1 |= 4;
                    break;
                case 3:
                    // Optional elements use the nullable variant, so an explicit null in the input
                    // is accepted and still sets the bit. The current value is passed in as the
                    // previous one.
                    poster = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, poster);
                    seen1 |= 8;
                    break;
                case 4:
                    posterShape = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, posterShape);
                    seen1 |= 16;
                    break;
                case 5:
                    background = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, background);
                    seen1 |= 32;
                    break;
                case 6:
                    logo = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, logo);
                    seen1 |= 64;
                    break;
                case 7:
                    description = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, description);
                    seen1 |= 128;
                    break;
                case 8:
                    releaseInfo = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, releaseInfo);
                    seen1 |= 256;
                    break;
                case 9:
                    imdbRating = input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, imdbRating);
                    seen1 |= 512;
                    break;
                case 10:
                    // popularity is read with FloatSerializer into a boxed Float, so a null stays
                    // null.
                    popularity = input.decodeNullableSerializableElement(desc, 10, FloatSerializer.INSTANCE, popularity);
                    seen1 |= 1024;
                    break;
                case 11:
                    // Nested behaviour hints are decoded by ChannelSummarySerializer.
                    behaviorHints = (ChannelSummary) input.decodeNullableSerializableElement(desc, 11, ChannelSummarySerializer.INSTANCE, behaviorHints);
                    seen1 |= 2048;
                    break;
                default:
                    // An index outside 0 to 11 does not belong to this descriptor, so decoding
                    // stops with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // Example: input with id, type, name and poster gives seen1 = 1 | 2 | 4 | 8 = 15, so only
        // poster survives among the optional fields.
        return new MetaPreview(seen1, id, type, name, poster, posterShape, background, logo, description, releaseInfo, imdbRating, popularity, behaviorHints);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MetaPreview preview = (MetaPreview) value;

        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // The required elements are written unconditionally, in index order.
        output.encodeStringElement(desc, 0, preview.id);
        output.encodeStringElement(desc, 1, preview.type);
        output.encodeStringElement(desc, 2, preview.name);

        // shouldEncodeElementDefault lets the format decide whether defaulted elements are still
        // written; every optional field here defaults to null. Example: with a null poster and
        // defaults off, no poster element is written. Decoding that output leaves bit 8 clear,
        // which restores null.
        if (output.shouldEncodeElementDefault(desc, 3) || preview.poster != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, preview.poster);
        }

        if (output.shouldEncodeElementDefault(desc, 4) || preview.posterShape != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, preview.posterShape);
        }

        if (output.shouldEncodeElementDefault(desc, 5) || preview.background != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, preview.background);
        }

        if (output.shouldEncodeElementDefault(desc, 6) || preview.logo != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, preview.logo);
        }

        if (output.shouldEncodeElementDefault(desc, 7) || preview.description != null) {
            output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, preview.description);
        }

        if (output.shouldEncodeElementDefault(desc, 8) || preview.releaseInfo != null) {
            output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, preview.releaseInfo);
        }

        if (output.shouldEncodeElementDefault(desc, 9) || preview.imdbRating != null) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, preview.imdbRating);
        }

        // popularity uses FloatSerializer, matching the decoding side.
        if (output.shouldEncodeElementDefault(desc, 10) || preview.popularity != null) {
            output.encodeNullableSerializableElement(desc, 10, FloatSerializer.INSTANCE, preview.popularity);
        }

        if (output.shouldEncodeElementDefault(desc, 11) || preview.behaviorHints != null) {
            output.encodeNullableSerializableElement(desc, 11, ChannelSummarySerializer.INSTANCE, preview.behaviorHints);
        }

        // Closes the structure; it must follow every element write.
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index order must match the descriptor. Optional elements are wrapped with getNullable so
        // their null values have a serializer.
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, string, BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ChannelSummarySerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
