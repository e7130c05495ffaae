/*
 * Converts RdHostsResponse to and from any kotlinx.serialization format. The static block defines
 * three optional elements whose order gives the indices 0 to 2 used by both deserialize and
 * serialize. deserialize reads elements as the decoder reports them and records each in a bit mask
 * that is passed to the RdHostsResponse constructor. serialize writes an element only when it is
 * non-null or the encoder asks for defaults. The hosters list hands each entry to
 * RdHosterSerializer through the shared list serializer.
 */
package belrenix.api;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RdHostsResponseSerializer implements GeneratedSerializer {
    public static final RdHostsResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // All three are wrapped as nullable, matching fields that default to null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(RdHostsResponse.childSerializers[0]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = RdHostsResponse.childSerializers;
        String link = null;
        String locale = null;
        List hosters = null;
        boolean reading = true;
        // one bit per element found in the input
        int seen = 0;
        while (reading) {
            // Loops until the decoder returns -1; indices other than 0, 1 and 2 raise
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        // A key that is present with a null value still sets bit 4 and leaves
                        // locale null.
                        locale = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, locale);
                        seen |= 4;
                    } else {
                        link = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, link);
                        seen |= 2;
                    }
                } else {
                    // Decodes the whole hosters array through the list serializer in
                    // RdHostsResponse.childSerializers, so each entry becomes an RdHoster.
                    hosters = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, serializers[0], hosters);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // For an input with only a link, seen is 2, so hosters and locale stay null.
        return new RdHostsResponse(seen, hosters, link, locale);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RdHostsResponse value = (RdHostsResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        RdHostsResponseCompanion companion = RdHostsResponse.Companion;
        // With default encoder settings a null field is left out entirely; an empty hosters list
        // is non-null and is still written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.hosters != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, RdHostsResponse.childSerializers[0], value.hosters);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.link != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.link);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.locale != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.locale);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        RdHostsResponseSerializer rdHostsResponseSerializer = new RdHostsResponseSerializer();
        INSTANCE = rdHostsResponseSerializer;
        // The element names here are the keys expected in the input; renaming one changes which
        // key is read and written.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.belrenix.api.RdHostsResponse", rdHostsResponseSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("hosters", true);
        pluginGeneratedSerialDescriptor.addElement("link", true);
        pluginGeneratedSerialDescriptor.addElement("locale", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
