/*
 * Reads and writes MetaDetailResponse as a one-element structure whose only element, meta, is
 * required and encoded with MetaDetailSerializer. Decoding loops over element indexes until the
 * decoder reports the end. It records whether meta appeared in a bit mask and hands that mask to
 * the MetaDetailResponse constructor, which enforces the required field.
 */
package stremio.api;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MetaDetailResponseSerializer implements GeneratedSerializer {
    public static final MetaDetailResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MetaDetailResponseSerializer serializer = new MetaDetailResponseSerializer();
        INSTANCE = serializer;
        // One element, marked non-optional by the false flag below, so a complete input leaves the
        // mask at 1.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.syrora.integration.stremio.api.MetaDetailResponse", serializer, 1);
        desc.addElement("meta", false);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);

        Object meta = null;
        // The loop runs while done is true and stops once it is set false at the end marker.
        boolean done = true;
        int seen1 = 0;

        while (done) {
            int index = input.decodeElementIndex(desc);

            // -1 is the decoder's end-of-structure marker, CompositeDecoder.DECODE_DONE.
            if (index == -1) {
                done = false;
            } else {
                // Only index 0 exists in this descriptor, so any other index fails decoding with
                // UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                // The current meta is passed as the previous value, so a repeated meta element is
                // decoded with that value available to the decoder.
                meta = input.decodeSerializableElement(desc, 0, MetaDetailSerializer.INSTANCE, meta);
                seen1 = 1;
            }
        }

        // The structure is closed before the instance is built. If meta never appeared, seen1 is
        // still 0 and the constructor throws.
        input.endStructure(desc);
        return new MetaDetailResponse(seen1, (MetaDetail) meta);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MetaDetailResponse response = (MetaDetailResponse) value;

        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // meta is written unconditionally because the element is required.
        output.encodeSerializableElement(desc, 0, MetaDetailSerializer.INSTANCE, response.meta);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{MetaDetailSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
