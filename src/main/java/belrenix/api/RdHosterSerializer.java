/*
 * Converts RdHoster to and from any kotlinx.serialization format. The static block builds one
 * descriptor whose element order fixes the indices 0 to 4 that both deserialize and serialize
 * switch on, so adding or reordering elements means changing all three together. deserialize takes
 * elements in whatever order the decoder reports them, notes each in a bit mask and hands the mask
 * to the RdHoster constructor, which supplies defaults for the missing ones. serialize skips
 * elements that still hold those defaults unless the encoder asks for them.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RdHosterSerializer implements GeneratedSerializer {
    public static final RdHosterSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = RdHoster.childSerializers;
        // Lists each element's serializer in descriptor order; the Long and the list are wrapped
        // as nullable because the matching fields may hold null.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[4])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = RdHoster.childSerializers;
        Long maxFileSize = null;
        List supported = null;
        String domain = null;
        String name = null;
        boolean reading = true;
        int status = 0;
        // one bit per element found in the input
        int seen = 0;
        while (reading) {
            // The decoder returns element indices until it reports -1, which ends the loop; any
            // index outside 0..4 raises UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    throw new UnknownFieldException(index);
                                }
                                // The list is decoded through the shared list-of-int serializer,
                                // and the value decoded so far is passed in as the previous value.
                                supported = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, serializers[4], supported);
                                seen |= 16;
                            } else {
                                maxFileSize = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, maxFileSize);
                                seen |= 8;
                            }
                        } else {
                            status = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                            seen |= 4;
                        }
                    } else {
                        domain = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    }
                } else {
                    // If a key repeats, this assignment overwrites the earlier value, so the last
                    // occurrence wins.
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        // endStructure must follow the loop so the decoder can close the structure before the
        // object is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new RdHoster(seen, name, domain, status, maxFileSize, supported);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RdHoster value = (RdHoster) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        RdHosterCompanion companion = RdHoster.Companion;
        // default values are only written when the encoder asks for them
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.name, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.domain, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, value.domain);
        }
        // Example: a status of 0 is omitted unless the encoder asks for defaults, while a status
        // of 3 is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.status != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 2, value.status);
        }
        // A null maxFileSize counts as the default, so under default settings an absent value and
        // an explicit null produce the same output.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.maxFileSize != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, value.maxFileSize);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.supported != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, RdHoster.childSerializers[4], value.supported);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        RdHosterSerializer rdHosterSerializer = new RdHosterSerializer();
        INSTANCE = rdHosterSerializer;
        // The serial name, the element count 5 and the element order here must match the indices
        // used above; every element is added as optional, so any of them may be missing from the
        // input without an error.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.belrenix.api.RdHoster", rdHosterSerializer, 5);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("domain", true);
        pluginGeneratedSerialDescriptor.addElement("status", true);
        pluginGeneratedSerialDescriptor.addElement("max_file_size", true);
        pluginGeneratedSerialDescriptor.addElement("supported", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
