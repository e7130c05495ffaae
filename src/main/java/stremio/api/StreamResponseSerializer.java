/*
 * Reads and writes StreamResponse as a structure with a single optional streams element.
 * deserialize loops over element indices until -1, decoding index 0 as a list of StreamInfo and
 * setting seen to 1. The StreamResponse constructor then substitutes the empty list when the
 * element never appeared. serialize leaves the element out when the list is empty and defaults are
 * not requested.
 */
package stremio.api;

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

public final class StreamResponseSerializer implements GeneratedSerializer {
    public static final StreamResponseSerializer INSTANCE = new StreamResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // There is one element, at index 0, marked optional so that an input without streams still
        // decodes.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.StreamResponse", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("streams", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StreamResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = StreamResponse.childSerializers;
        List streams = null;
        boolean readMore = true;
        int seen = 0;
        while (readMore) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                // The list serializer in childSerializers decodes each array item through
                // StreamInfoSerializer, and the element itself is read as non-nullable.
                streams = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], streams);
                // A plain assignment is enough because there is only one element. With no streams
                // key, seen stays 0 and the constructor falls back to the empty list.
                seen = 1;
                continue;
            }
            readMore = false;
        }
        compositeDecoder.endStructure(descriptor);
        return new StreamResponse(seen, streams);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        StreamResponse streamResponse = (StreamResponse) value;
        Intrinsics.checkNotNullParameter(streamResponse, "value");
        SerialDescriptor descriptor = StreamResponseSerializer.descriptor;
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        StreamResponseCompanion companion = StreamResponse.Companion;
        boolean encodeStreams = compositeOutput.shouldEncodeElementDefault(descriptor, 0);
        List streams = streamResponse.streams;
        // an empty list is the default and is skipped unless defaults are encoded
        if (encodeStreams || !Intrinsics.areEqual(streams, EmptyList.INSTANCE)) {
            // With defaults off, a response with no streams encodes as an empty structure, which
            // is {} in JSON.
            compositeOutput.encodeSerializableElement(descriptor, 0, StreamResponse.childSerializers[0], streams);
        }
        compositeOutput.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Returns the list serializer as is; it is not wrapped with getNullable because streams is
        // not nullable.
        return new KSerializer[]{StreamResponse.childSerializers[0]};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy, kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
