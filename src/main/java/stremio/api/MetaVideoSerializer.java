/*
 * Converts MetaVideo entries, the element type of MetaDetail's videos list, to and from a
 * seven-element structure. id and title are required strings; season and episode are nullable
 * integers, and released, thumbnail and overview are nullable strings. deserialize fills locals by
 * descriptor index, records each element seen as bit 1 << index and hands the mask to the
 * MetaVideo constructor. serialize writes both required strings, and each optional element only
 * when it is non-null or the format asks for defaults.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MetaVideoSerializer implements GeneratedSerializer {
    public static final MetaVideoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MetaVideoSerializer serializer = new MetaVideoSerializer();
        INSTANCE = serializer;
        // The count of 7 must match the addElement calls and every index used below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.MetaVideo", serializer, 7);
        desc.addElement("id", false);
        desc.addElement("title", false);
        // season is index 2 with mask bit 4. The optional elements run from here to overview at
        // index 6, bit 64.
        desc.addElement("season", true);
        desc.addElement("episode", true);
        desc.addElement("released", true);
        desc.addElement("thumbnail", true);
        desc.addElement("overview", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);

        boolean done = true;
        // Presence mask passed to MetaVideo; elements never read keep their bit clear and their
        // local at null.
        int seen1 = 0;

        String id = null;
        String title = null;
        // Boxed Integer so that an absent or explicitly null season or episode stays null rather
        // than 0.
        Integer season = null;
        Integer episode = null;
        String released = null;
        String thumbnail = null;
        String overview = null;

        // Elements may arrive in any order; the loop ends when decodeElementIndex returns -1.
        while (done) {
            int index = input.decodeElementIndex(desc);

            switch (index) {
                case -1:
                    done = false;
                    break;
                case 0:
                    // Required strings use decodeStringElement and set bits 1 and 2 respectively.
                    id = input.decodeStringElement(desc, 0);
                    seen1 |= 1;
                    break;
                case 1:
                    title = input.decodeStringElement(desc, 1);
                    seen1 |= 2;
                    break;
                // Example: input with id, title and season gives seen1 = 1 | 2 | 4 = 7, and
                // episode through overview stay null.
                case 2:
                    // The nullable decode accepts an explicit null and still sets the bit; the
                    // current value is passed as the previous one.
                    season = input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, season);
                    seen1 |= 4;
                    break;
                case 3:
                    episode = input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, episode);
                    seen1 |= 8;
                    break;
                case 4:
                    released = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, released);
                    seen1 |= 16;
                    break;
                case 5:
                    thumbnail = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, thumbnail);
                    seen1 |= 32;
                    break;
                case 6:
                    overview = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, overview);
                    seen1 |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 does not belong to this descriptor and fails
                    // decoding.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // All seven values are passed with the mask, including unseen ones, which are still null.
        return new MetaVideo(seen1, id, title, season, episode, released, thumbnail, overview);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MetaVideo video = (MetaVideo) value;

        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // id and title are always written, since they are not optional in the descriptor.
        output.encodeStringElement(desc, 0, video.id);
        output.encodeStringElement(desc, 1, video.title);

        // Skipped when null unless the format encodes defaults. Example: an episode-less video
        // with defaults off writes no episode element, and decoding it leaves bit 8 clear.
        if (output.shouldEncodeElementDefault(desc, 2) || video.season != null) {
            output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, video.season);
        }

        if (output.shouldEncodeElementDefault(desc, 3) || video.episode != null) {
            output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, video.episode);
        }

        if (output.shouldEncodeElementDefault(desc, 4) || video.released != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, video.released);
        }

        if (output.shouldEncodeElementDefault(desc, 5) || video.thumbnail != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, video.thumbnail);
        }

        if (output.shouldEncodeElementDefault(desc, 6) || video.overview != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, video.overview);
        }

        // Closes the structure after the last optional element.
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Per-element serializers in descriptor order. The five optional ones are wrapped with
        // getNullable so null values can be handled.
        StringSerializer string = StringSerializer.INSTANCE;
        IntSerializer integer = IntSerializer.INSTANCE;
        return new KSerializer[]{string, string, BuiltinSerializersKt.getNullable(integer), BuiltinSerializersKt.getNullable(integer), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
