/*
 * Maps DeviceCredentialsResponse to and from kotlinx.serialization formats with a two-element
 * descriptor, client_id then client_secret. deserialize loops over element indices, setting bit 1
 * for client_id and bit 2 for client_secret, then passes the mask to the constructor. serialize
 * writes both strings in index order.
 */
package belrenix.api;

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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Reads and writes DeviceCredentialsResponse. Both fields are declared required, so deserialize needs both
 * keys for the constructor check to pass.
 */
public final class RdDeviceCredentialsResponseSerializer implements GeneratedSerializer {
    public static final RdDeviceCredentialsResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RdDeviceCredentialsResponseSerializer rdDeviceCredentialsResponseSerializer = new RdDeviceCredentialsResponseSerializer();
        INSTANCE = rdDeviceCredentialsResponseSerializer;
        // The element count 2 must equal the number of addElement calls. Both elements are
        // declared with false, meaning required.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.belrenix.api.RdDeviceCredentialsResponse", rdDeviceCredentialsResponseSerializer, 2);
        generatedDescriptor.addElement("client_id", false);
        generatedDescriptor.addElement("client_secret", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Set in each branch and OR-ed into mask once per element, so the order in which keys
        // arrive does not matter.
        int bit;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String clientId = null;
        String clientSecret = null;
        // Example: input holding only client_id leaves mask at 1, and the constructor then throws
        // for the missing client_secret.
        int mask = 0;
        while (reading) {
            int fieldIndex = composite.decodeElementIndex(serialDescriptor);
            if (fieldIndex != -1) {
                if (fieldIndex == 0) {
                    clientId = composite.decodeStringElement(serialDescriptor, 0);
                    bit = 1;
                } else if (fieldIndex != 1) {
                    // Any index other than 0 or 1 throws UnknownFieldException.
                    throw new UnknownFieldException(fieldIndex);
                } else {
                    clientSecret = composite.decodeStringElement(serialDescriptor, 1);
                    bit = 2;
                }
                mask |= bit;
            } else {
                // -1 ends the loop once the decoder has no more elements.
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        // Arguments follow this constructor's order (clientId, clientSecret, mask), unlike
        // DeviceCodeResponse, where mask comes first.
        return new DeviceCredentialsResponse(clientId, clientSecret, mask);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DeviceCredentialsResponse deviceCredentialsResponse = (DeviceCredentialsResponse) value;
        Intrinsics.checkNotNullParameter(deviceCredentialsResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both strings are always written, since there is no optional element to skip.
        composite.encodeStringElement(serialDescriptor, 0, deviceCredentialsResponse.clientId);
        composite.encodeStringElement(serialDescriptor, 1, deviceCredentialsResponse.clientSecret);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer per element, in descriptor order. Neither is nullable.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
