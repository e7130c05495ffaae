/*
 * Reads and writes TraktShow using a four-element descriptor where only title is required.
 * deserialize reads elements in the order the decoder returns them and tracks which indexes
 * appeared in a bit mask. It hands the result to the model's mask constructor, which throws if
 * title was absent. serialize always writes title as a string, and writes year, ids and images
 * only when non-null or when the encoder asks for defaults. The other serializers in this package
 * delegate show elements to this singleton.
 */
package trakt.api;

import app.kotlin.KotlinChecks;
import app.serialization.Serializer;
import app.serialization.UnknownFieldException;
import app.serialization.builtins.BuiltinSerializers;
import app.serialization.descriptors.SerialDescriptor;
import app.serialization.encoding.CompositeDecoder;
import app.serialization.encoding.Decoder;
import app.serialization.internal.ClassSerializer;
import app.serialization.internal.GeneratedDescriptor;
import app.serialization.internal.IntSerializer;
import app.serialization.internal.StringSerializer;
import app.serialization.json.JsonStreamEncoder;

public final class TraktShowSerializer implements ClassSerializer {
    public static final TraktShowSerializer INSTANCE = new TraktShowSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element order fixes indexes 0 to 3, which the decode branches, the encode calls and the
        // model's mask bits all use.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.syrora.integration.trakt.api.TraktShow", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("year", true);
        pluginGeneratedSerialDescriptor.addElement("ids", true);
        pluginGeneratedSerialDescriptor.addElement("images", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Serializer[] childSerializers() {
        // title is a plain string, and the optional elements are wrapped with
        // BuiltinSerializers.nullable.
        return new Serializer[]{StringSerializer.INSTANCE, BuiltinSerializers.nullable(IntSerializer.INSTANCE), BuiltinSerializers.nullable(TraktIdsSerializer.INSTANCE), BuiltinSerializers.nullable(TraktMediaImagesSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean exitFlag = true;
        Integer num = null;
        TraktIds traktIds = null;
        // Mask of decoded indexes; for example, a title and year give 1 | 2 = 3.
        int i = 0;
        TraktMediaImages traktMediaImages = null;
        String str = null;
        while (exitFlag) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                exitFlag = false;
            } else if (index == 0) {
                // title is read as a plain string element, not as a nullable one.
                str = composite.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                num = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, num);
                i |= 2;
            } else if (index == 2) {
                traktIds = (TraktIds) composite.decodeNullableSerializableElement(serialDescriptor, 2, TraktIdsSerializer.INSTANCE, traktIds);
                i |= 4;
            } else if (index != 3) {
                // Index 4 or above aborts with UnknownFieldException; -1 is handled first as the
                // end marker.
                throw new UnknownFieldException(index);
            } else {
                traktMediaImages = (TraktMediaImages) composite.decodeNullableSerializableElement(serialDescriptor, 3, TraktMediaImagesSerializer.INSTANCE, traktMediaImages);
                i |= 8;
            }
        }
        // The structure is closed before construction, so a missing title is reported after the
        // whole object is read.
        composite.endStructure(serialDescriptor);
        return new TraktShow(i, str, num, traktIds, traktMediaImages);
    }

    @Override
    public void serialize(JsonStreamEncoder encoder, Object obj) {
        TraktShow value = (TraktShow) obj;
        KotlinChecks.checkParameterNotNull("value", value);
        SerialDescriptor serialDescriptor = descriptor;
        JsonStreamEncoder output = encoder.beginStructure(serialDescriptor);
        // title is always written first, at index 0, with no default check.
        output.encodeStringElement(serialDescriptor, 0, value.title);
        // For year, ids and images alike, the key is written when defaults are requested or the
        // value is non-null, and omitted otherwise.
        boolean encodeYear = output.shouldEncodeElementDefault(serialDescriptor);
        Integer num = value.year;
        if (encodeYear || num != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, num);
        }
        boolean encodeIds = output.shouldEncodeElementDefault(serialDescriptor);
        TraktIds traktIds = value.ids;
        if (encodeIds || traktIds != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, TraktIdsSerializer.INSTANCE, traktIds);
        }
        boolean encodeImages = output.shouldEncodeElementDefault(serialDescriptor);
        TraktMediaImages traktMediaImages = value.images;
        if (encodeImages || traktMediaImages != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, TraktMediaImagesSerializer.INSTANCE, traktMediaImages);
        }
        output.endStructure(serialDescriptor);
    }
}
