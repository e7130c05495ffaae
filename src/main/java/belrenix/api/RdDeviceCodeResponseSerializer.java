/*
 * Converts between DeviceCodeResponse and kotlinx.serialization formats using one static
 * descriptor with six named elements. deserialize takes elements in whatever order the decoder
 * reports them and records each index it sees as a bit in a mask. It then leaves it to the
 * DeviceCodeResponse constructor to reject missing required keys. serialize always writes the five
 * required elements and writes the optional URL only when it is present or defaults are requested.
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

/**
 * Reads and writes DeviceCodeResponse. Descriptor positions 0 to 5 must keep the same order in
 * deserialize, serialize and childSerializers, since each step addresses fields by number.
 */
public final class RdDeviceCodeResponseSerializer implements GeneratedSerializer {
    /**
     * Created once in the static block. The companion and SerializingDecoder both reach this same
     * instance.
     */
    public static final RdDeviceCodeResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RdDeviceCodeResponseSerializer rdDeviceCodeResponseSerializer = new RdDeviceCodeResponseSerializer();
        INSTANCE = rdDeviceCodeResponseSerializer;
        // The element count 6 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.belrenix.api.RdDeviceCodeResponse", rdDeviceCodeResponseSerializer, 6);
        generatedDescriptor.addElement("device_code", false);
        generatedDescriptor.addElement("user_code", false);
        generatedDescriptor.addElement("interval", false);
        generatedDescriptor.addElement("expires_in", false);
        generatedDescriptor.addElement("verification_url", false);
        // true marks the element optional, and it is the only one here. The other five are
        // required, which is why the constructor demands mask bits 0 to 4.
        generatedDescriptor.addElement("direct_verification_url", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Bit i is set when element i is read. All five required keys give 31, and adding
        // direct_verification_url gives 63.
        int mask = 0;
        String deviceCode = null;
        boolean reading = true;
        // These are placeholders only. A missing required key fails the constructor's mask check,
        // so a 0 or null here never reaches a built object.
        int interval = 0;
        int expiresIn = 0;
        String userCode = null;
        String verificationUrl = null;
        String directVerificationUrl = null;
        while (reading) {
            int fieldIndex = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal and the only way out of the loop other
            // than an exception.
            if (fieldIndex == -1) {
                reading = false;
            } else if (fieldIndex == 0) {
                // If the decoder reports the same index twice, the later value overwrites the
                // earlier one and the bit stays set.
                deviceCode = composite.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (fieldIndex == 1) {
                userCode = composite.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            } else if (fieldIndex == 2) {
                interval = composite.decodeIntElement(serialDescriptor, 2);
                mask |= 4;
            } else if (fieldIndex == 3) {
                expiresIn = composite.decodeIntElement(serialDescriptor, 3);
                mask |= 8;
            } else if (fieldIndex == 4) {
                verificationUrl = composite.decodeStringElement(serialDescriptor, 4);
                mask |= 16;
            } else if (fieldIndex != 5) {
                // An index with no branch here throws UnknownFieldException rather than being skipped.
                throw new UnknownFieldException(fieldIndex);
            } else {
                // Only field 5 is read through decodeNullableSerializableElement, with its previous value passed back in.
                directVerificationUrl = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, directVerificationUrl);
                mask |= 32;
            }
        }
        // Runs only after the loop has seen -1. A decoding error or UnknownFieldException skips
        // it.
        composite.endStructure(serialDescriptor);
        // Validation happens in the constructor, which calls throwMissingFieldException when any
        // of bits 0 to 4 is clear.
        return new DeviceCodeResponse(mask, deviceCode, userCode, interval, expiresIn, verificationUrl, directVerificationUrl);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DeviceCodeResponse deviceCodeResponse = (DeviceCodeResponse) value;
        // A null value is rejected with an exception naming the parameter, before anything is
        // written.
        Intrinsics.checkNotNullParameter(deviceCodeResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Required elements are written unconditionally and in index order.
        composite.encodeStringElement(serialDescriptor, 0, deviceCodeResponse.deviceCode);
        composite.encodeStringElement(serialDescriptor, 1, deviceCodeResponse.userCode);
        composite.encodeIntElement(serialDescriptor, 2, deviceCodeResponse.interval);
        composite.encodeIntElement(serialDescriptor, 3, deviceCodeResponse.expiresIn);
        composite.encodeStringElement(serialDescriptor, 4, deviceCodeResponse.verificationUrl);
        // The optional URL is written when it is non-null or when shouldEncodeElementDefault returns true. Otherwise the
        // key is left out entirely.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || deviceCodeResponse.directVerificationUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, deviceCodeResponse.directVerificationUrl);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor indices. Only the last entry is wrapped by getNullable,
        // matching the one field declared with true.
        return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same static descriptor that deserialize and serialize use.
        return descriptor;
    }
}
