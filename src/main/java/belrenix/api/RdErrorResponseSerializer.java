/*
 * Maps ErrorResponse to and from kotlinx.serialization formats with two optional elements, error
 * and error_code. deserialize reads each key it meets through a nullable serializer and records
 * its bit in a mask. It then builds an ErrorResponse, which accepts any mask, so an empty object
 * decodes to two nulls. serialize leaves out each null field unless the encoder asks for defaults.
 */
package belrenix.api;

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

public final class RdErrorResponseSerializer implements GeneratedSerializer {
    public static final RdErrorResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RdErrorResponseSerializer rdErrorResponseSerializer = new RdErrorResponseSerializer();
        INSTANCE = rdErrorResponseSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.belrenix.api.RdErrorResponse", rdErrorResponseSerializer, 2);
        // Both elements are declared with true, making them optional, so no key is required.
        generatedDescriptor.addElement("error", true);
        generatedDescriptor.addElement("error_code", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int bit;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit 0 stands for error and bit 1 for error_code. Example: input with only error_code 7
        // yields mask 2, error null and errorCode 7.
        int mask = 0;
        String error = null;
        Integer errorCode = null;
        while (reading) {
            int fieldIndex = composite.decodeElementIndex(serialDescriptor);
            if (fieldIndex == -1) {
                reading = false;
            } else if (fieldIndex == 0) {
                // An explicit null value is accepted, and the previous value is passed back in.
                // The bit is set even when null was read.
                error = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, error);
                bit = 1;
                mask |= bit;
            } else if (fieldIndex != 1) {
                // Any other index throws UnknownFieldException.
                throw new UnknownFieldException(fieldIndex);
            } else {
                // Decoded as a boxed Integer, so a null value leaves errorCode null while still
                // setting bit 2.
                errorCode = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, errorCode);
                bit = 2;
                mask |= bit;
            }
        }
        composite.endStructure(serialDescriptor);
        // Neither this method nor the constructor checks the mask, so missing keys simply become
        // null fields.
        return new ErrorResponse(mask, error, errorCode);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ErrorResponse errorResponse = (ErrorResponse) value;
        Intrinsics.checkNotNullParameter(errorResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Each field is omitted when null, unless shouldEncodeElementDefault returns true.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || errorResponse.error != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, errorResponse.error);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || errorResponse.errorCode != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, errorResponse.errorCode);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both entries are wrapped by getNullable, in descriptor order: error, then error_code.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the shared static descriptor that deserialize and serialize also use.
        return descriptor;
    }
}
