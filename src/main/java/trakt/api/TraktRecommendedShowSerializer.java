/*
 * Converts TraktRecommendedShow to and from encoder and decoder streams using a three-element
 * descriptor: show is required, while notes and user_rating are optional. Decoding loops over
 * element indexes, records each one seen in a bit mask, and hands the values plus the mask to the
 * model's mask constructor, which enforces the required field. Encoding always writes show, and
 * writes each optional field only when it is non-null or the encoder asks for defaults.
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
import app.serialization.json.JsonStreamEncoder;
import java.util.List;

public final class TraktRecommendedShowSerializer implements ClassSerializer {
    public static final TraktRecommendedShowSerializer INSTANCE = new TraktRecommendedShowSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element order here fixes indexes 0, 1 and 2, which deserialize, serialize and the mask
        // bits all use; the boolean marks an element as optional.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("com.syrora.integration.trakt.api.TraktRecommendedShow", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("show", false);
        pluginGeneratedSerialDescriptor.addElement("notes", true);
        pluginGeneratedSerialDescriptor.addElement("user_rating", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Serializer[] childSerializers() {
        // Optional elements are wrapped with BuiltinSerializers.nullable, and notes reuses the
        // list serializer kept on the model class.
        return new Serializer[]{TraktShowSerializer.INSTANCE, BuiltinSerializers.nullable(TraktRecommendedShow.childSerializers[1]), BuiltinSerializers.nullable(IntSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Serializer[] serializerArr = TraktRecommendedShow.childSerializers;
        boolean exitFlag = true;
        TraktShow traktShow = null;
        List list = null;
        Integer num = null;
        // Bit n set means element n was read; for example, show and user_rating present gives 1 |
        // 4 = 5.
        int seenMask = 0;
        while (exitFlag) {
            // An index of -1 signals there are no more elements and ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                exitFlag = false;
            } else if (index == 0) {
                traktShow = (TraktShow) composite.decodeSerializableElement(serialDescriptor, 0, TraktShowSerializer.INSTANCE, traktShow);
                seenMask |= 1;
            } else if (index == 1) {
                list = (List) composite.decodeNullableSerializableElement(serialDescriptor, 1, serializerArr[1], list);
                seenMask |= 2;
            } else if (index != 2) {
                // Any index beyond the three descriptor elements aborts decoding.
                throw new UnknownFieldException(index);
            } else {
                num = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, num);
                seenMask |= 4;
            }
        }
        // endStructure runs before construction, so a missing show is reported only after the
        // whole object has been consumed.
        composite.endStructure(serialDescriptor);
        return new TraktRecommendedShow(seenMask, traktShow, list, num);
    }

    @Override
    public void serialize(JsonStreamEncoder encoder, Object obj) {
        TraktRecommendedShow value = (TraktRecommendedShow) obj;
        KotlinChecks.checkParameterNotNull("value", value);
        SerialDescriptor serialDescriptor = descriptor;
        JsonStreamEncoder output = encoder.beginStructure(serialDescriptor);
        TraktRecommendedShowCompanion companion = TraktRecommendedShow.Companion;
        output.encodeSerializableElement(serialDescriptor, 0, TraktShowSerializer.INSTANCE, value.show);
        // Optional notes is written when the encoder wants defaults or the list is non-null;
        // otherwise the key is left out of the output entirely.
        boolean encodeNotes = output.shouldEncodeElementDefault(serialDescriptor);
        List list = value.notes;
        if (encodeNotes || list != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, TraktRecommendedShow.childSerializers[1], list);
        }
        boolean encodeUserRating = output.shouldEncodeElementDefault(serialDescriptor);
        Integer num = value.userRating;
        if (encodeUserRating || num != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, num);
        }
        output.endStructure(serialDescriptor);
    }
}
