/*
 * Converts RdTraffic to and from any kotlinx.serialization format. The static block declares four
 * optional elements whose order gives the indices 0 to 3 shared by deserialize and serialize, and
 * whose names differ from the Java field names. deserialize reads elements as the decoder reports
 * them and sets one bit per element in a mask passed to the RdTraffic constructor. serialize
 * writes a field only when it is non-null or the encoder asks for defaults. Every element is
 * nullable, so null is the default throughout.
 */
package belrenix.api;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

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

public final class RdTrafficSerializer implements GeneratedSerializer {
    public static final RdTrafficSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // All four are wrapped as nullable, in descriptor order, matching the boxed fields of
        // RdTraffic.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(longSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Long mbUsed = null;
        boolean reading = true;
        // one bit per element found in the input
        int seen = 0;
        Integer daysLeft = null;
        String type = null;
        Long mbLeft = null;
        while (reading) {
            // Loops until the decoder returns -1; any other index outside 0..3 raises
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            type = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, type);
                            seen |= 8;
                        } else {
                            // days_left is read as a nullable Integer through the int serializer,
                            // so a null value stays null instead of becoming 0.
                            daysLeft = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, daysLeft);
                            seen |= 4;
                        }
                    } else {
                        mbLeft = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, mbLeft);
                        seen |= 2;
                    }
                } else {
                    // The previous value is passed in, and the bit is set even when the decoded
                    // value is null.
                    mbUsed = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, mbUsed);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: an input with only MB and type gives seen 1|8 = 9, leaving mbLeft and daysLeft
        // null.
        return new RdTraffic(seen, mbUsed, mbLeft, daysLeft, type);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RdTraffic value = (RdTraffic) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Under default encoder settings a null mbUsed writes nothing, so the key is absent and
        // decodes back to null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.mbUsed != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, value.mbUsed);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.mbLeft != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, LongSerializer.INSTANCE, value.mbLeft);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.daysLeft != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, value.daysLeft);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.type != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.type);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        RdTrafficSerializer rdTrafficSerializer = new RdTrafficSerializer();
        INSTANCE = rdTrafficSerializer;
        // The serial name and the element count 4 must stay in step with the four addElement calls
        // and the index cases above.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.belrenix.api.RdTraffic", rdTrafficSerializer, 4);
        // MB maps to mbUsed and MB_left to mbLeft; these names are the keys read and written, so
        // changing them changes the expected input.
        pluginGeneratedSerialDescriptor.addElement("MB", true);
        pluginGeneratedSerialDescriptor.addElement("MB_left", true);
        pluginGeneratedSerialDescriptor.addElement("days_left", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
