/*
 * Reads and writes StreamInfo as a seven-element structure in which every element is optional.
 * deserialize asks the decoder for element indices until it gets -1 and decodes each element with
 * the serializer for its type. It records each element in the seen mask and builds StreamInfo from
 * that mask, so absent elements become null. serialize walks the same indices and writes each
 * element that is non-null, or every element when the encoder asks for defaults. The subtitle list
 * serializer comes from StreamInfo.childSerializers and nested hints go through
 * StreamBehaviorHintsSerializer, so both directions match.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StreamInfoSerializer implements GeneratedSerializer {
    public static final StreamInfoSerializer INSTANCE = new StreamInfoSerializer();
    /**
     * Built once in the static block and returned by getDescriptor; decoding and encoding both
     * pass it to every call.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The order of these addElement calls fixes indices 0 to 6. The switch in deserialize, the
        // element calls in serialize and the constructor's seen bits all rely on it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.StreamInfo", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        pluginGeneratedSerialDescriptor.addElement("infoHash", true);
        pluginGeneratedSerialDescriptor.addElement("fileIdx", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("subtitles", true);
        pluginGeneratedSerialDescriptor.addElement("behaviorHints", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StreamInfoSerializer.descriptor;
        // beginStructure opens the object with the shared descriptor, and every element read and
        // the endStructure call below must reuse that descriptor.
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = StreamInfo.childSerializers;
        // bit mask of the fields read from the input
        int seen = 0;
        String url = null;
        String infoHash = null;
        Integer fileIdx = null;
        String name = null;
        String description = null;
        List subtitles = null;
        StreamBehaviorHints behaviorHints = null;
        boolean readMore = true;
        while (readMore) {
            // Keys may arrive in any order, since each is matched by index. Each case sets mask
            // value 1 shifted left by its index, so for an input with only url and subtitles the
            // loop sees indices 0 and 5, then -1, leaving seen at 33.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    readMore = false;
                    continue;
                case 0:
                    // Each element is decoded as nullable, so an explicit JSON null still sets the
                    // bit while storing null, which gives the same result as an absent key.
                    url = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, url);
                    seen |= 1;
                    continue;
                case 1:
                    infoHash = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, infoHash);
                    seen |= 2;
                    continue;
                case 2:
                    // fileIdx goes through the integer serializer, so a numeric input becomes an
                    // Integer.
                    fileIdx = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, fileIdx);
                    seen |= 4;
                    continue;
                case 3:
                    name = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, name);
                    seen |= 8;
                    continue;
                case 4:
                    description = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, description);
                    seen |= 16;
                    continue;
                case 5:
                    subtitles = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, childSerializers[5], subtitles);
                    seen |= 32;
                    continue;
                case 6:
                    // Nested hints are read by StreamBehaviorHintsSerializer, which fills its own
                    // defaults for any missing inner keys.
                    behaviorHints = (StreamBehaviorHints) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StreamBehaviorHintsSerializer.INSTANCE, behaviorHints);
                    seen |= 64;
                    continue;
                default:
                    // An index outside 0 to 6 raises UnknownFieldException and aborts the whole
                    // decode.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new StreamInfo(seen, url, infoHash, fileIdx, name, description, subtitles, behaviorHints);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        StreamInfo streamInfo = (StreamInfo) value;
        Intrinsics.checkNotNullParameter(streamInfo, "value");
        SerialDescriptor descriptor = StreamInfoSerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        StreamInfoCompanion companion = StreamInfo.Companion;
        // Each of the seven blocks below writes its element only when the value is non-null or
        // when shouldEncodeElementDefault reports that defaults are wanted. With defaults off, a
        // StreamInfo holding only a url serializes to just that one key.
        boolean encodeUrl = compositeOutput.shouldEncodeElementDefault(descriptor, 0);
        String url = streamInfo.url;
        if (encodeUrl || url != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, url);
        }
        boolean encodeInfoHash = compositeOutput.shouldEncodeElementDefault(descriptor, 1);
        String infoHash = streamInfo.infoHash;
        if (encodeInfoHash || infoHash != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, infoHash);
        }
        boolean encodeFileIdx = compositeOutput.shouldEncodeElementDefault(descriptor, 2);
        Integer fileIdx = streamInfo.fileIdx;
        if (encodeFileIdx || fileIdx != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, fileIdx);
        }
        boolean encodeName = compositeOutput.shouldEncodeElementDefault(descriptor, 3);
        String name = streamInfo.name;
        if (encodeName || name != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, name);
        }
        boolean encodeDescription = compositeOutput.shouldEncodeElementDefault(descriptor, 4);
        String description = streamInfo.description;
        if (encodeDescription || description != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, description);
        }
        boolean encodeSubtitles = compositeOutput.shouldEncodeElementDefault(descriptor, 5);
        List subtitles = streamInfo.subtitles;
        if (encodeSubtitles || subtitles != null) {
            // The subtitle list reuses the SubtitleInfo list serializer that deserialize reads
            // with.
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, StreamInfo.childSerializers[5], subtitles);
        }
        boolean encodeBehaviorHints = compositeOutput.shouldEncodeElementDefault(descriptor, 6);
        StreamBehaviorHints behaviorHints = streamInfo.behaviorHints;
        if (encodeBehaviorHints || behaviorHints != null) {
            // Hints are written as a nested structure through StreamBehaviorHintsSerializer, which
            // applies its own rules for skipping defaults.
            compositeOutput.encodeNullableSerializableElement(descriptor, 6, StreamBehaviorHintsSerializer.INSTANCE, behaviorHints);
        }
        compositeOutput.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        KSerializer[] serializerArr = StreamInfo.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Every element type is wrapped with getNullable because all seven fields may be null;
        // position 5 wraps the list serializer taken from StreamInfo.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializerArr[5]), BuiltinSerializersKt.getNullable(StreamBehaviorHintsSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
