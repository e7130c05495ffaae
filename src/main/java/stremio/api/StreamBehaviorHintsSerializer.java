/*
 * Reads and writes StreamBehaviorHints as a four-element structure whose elements are all
 * optional. deserialize loops over element indices from the decoder, stores each value and sets
 * its bit in seen. It then hands the mask to the StreamBehaviorHints constructor, so absent
 * elements fall back to defaults. serialize writes an element only when it differs from its
 * default or when the encoder asks for defaults. Both directions use the list serializers kept in
 * StreamBehaviorHints.childSerializers, and childSerializers here wraps the nullable ones.
 */
package stremio.api;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StreamBehaviorHintsSerializer implements GeneratedSerializer {
    public static final StreamBehaviorHintsSerializer INSTANCE = new StreamBehaviorHintsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of the elements added below fixes the indices 0 to 3 that deserialize,
        // serialize and the seen bits use. Reordering any of them changes that mapping.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.StreamBehaviorHints", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("countryWhitelist", true);
        pluginGeneratedSerialDescriptor.addElement("countryBlacklist", true);
        pluginGeneratedSerialDescriptor.addElement("notWebReady", true);
        pluginGeneratedSerialDescriptor.addElement("bingeGroup", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StreamBehaviorHintsSerializer.descriptor;
        // beginStructure opens the object with the shared descriptor, and the same descriptor must
        // be passed to every element call and to endStructure.
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = StreamBehaviorHints.childSerializers;
        // bit mask of the fields read from the input
        int seen = 0;
        boolean notWebReady = false;
        List countryWhitelist = null;
        List countryBlacklist = null;
        String bingeGroup = null;
        boolean readMore = true;
        while (readMore) {
            // The decoder returns -1 once the structure has no more elements; any index above 3
            // raises UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Index 3 sets mask value 8, index 2 sets 4, index 1 sets 2 and index
                            // 0 sets 1, so {"notWebReady":true,"bingeGroup":"x"} ends with seen 12
                            // in either key order.
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            bingeGroup = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, bingeGroup);
                            seen |= 8;
                            continue;
                        }
                        // Unlike the other three elements, the flag is decoded as a non-nullable
                        // boolean.
                        notWebReady = compositeDecoder.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    }
                    countryBlacklist = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], countryBlacklist);
                    seen |= 2;
                    continue;
                }
                countryWhitelist = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], countryWhitelist);
                seen |= 1;
                continue;
            }
            readMore = false;
        }
        // The structure is closed only after the -1 index, so the decoder finishes this object
        // before the result is built.
        compositeDecoder.endStructure(descriptor);
        return new StreamBehaviorHints(seen, countryWhitelist, countryBlacklist, notWebReady, bingeGroup);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        StreamBehaviorHints streamBehaviorHints = (StreamBehaviorHints) value;
        Intrinsics.checkNotNullParameter(streamBehaviorHints, "value");
        SerialDescriptor descriptor = StreamBehaviorHintsSerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        StreamBehaviorHintsCompanion companion = StreamBehaviorHints.Companion;
        // shouldEncodeElementDefault reports whether the encoder wants default values written;
        // when it is false, a null list is left out of the output.
        boolean encodeWhitelist = compositeOutput.shouldEncodeElementDefault(descriptor, 0);
        KSerializer[] childSerializers = StreamBehaviorHints.childSerializers;
        List countryWhitelist = streamBehaviorHints.countryWhitelist;
        if (encodeWhitelist || countryWhitelist != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, childSerializers[0], countryWhitelist);
        }
        boolean encodeBlacklist = compositeOutput.shouldEncodeElementDefault(descriptor, 1);
        List countryBlacklist = streamBehaviorHints.countryBlacklist;
        if (encodeBlacklist || countryBlacklist != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, childSerializers[1], countryBlacklist);
        }
        boolean encodeNotWebReady = compositeOutput.shouldEncodeElementDefault(descriptor, 2);
        boolean notWebReady = streamBehaviorHints.notWebReady;
        // false is the flag's default, so the flag is written only when true, unless defaults are
        // requested.
        if (encodeNotWebReady || notWebReady) {
            compositeOutput.encodeBooleanElement(descriptor, 2, notWebReady);
        }
        boolean encodeBingeGroup = compositeOutput.shouldEncodeElementDefault(descriptor, 3);
        String bingeGroup = streamBehaviorHints.bingeGroup;
        // A null binge group is left out under the same rule.
        if (encodeBingeGroup || bingeGroup != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, bingeGroup);
        }
        compositeOutput.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = StreamBehaviorHints.childSerializers;
        // Each nullable field gets its serializer wrapped with getNullable; the boolean stays
        // plain because its field cannot be null.
        KSerializer countryWhitelistSerializer = BuiltinSerializersKt.getNullable(childSerializers[0]);
        KSerializer countryBlacklistSerializer = BuiltinSerializersKt.getNullable(childSerializers[1]);
        KSerializer bingeGroupSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{countryWhitelistSerializer, countryBlacklistSerializer, BooleanSerializer.INSTANCE, bingeGroupSerializer};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
