package belrenix.api;

import w5.S_2;
import w5.c0_2;

/**
 * Reads and writes DeviceCredentialsResponse. Both fields are declared required, so a() needs both
 * keys for the constructor check to pass.
 */
public final class RdDeviceCredentialsResponseSerializer implements w5.z_2 {
    public static final RdDeviceCredentialsResponseSerializer INSTANCE;
    private static final u5.f_2 descriptor;

    static {
        RdDeviceCredentialsResponseSerializer rdDeviceCredentialsResponseSerializer = new RdDeviceCredentialsResponseSerializer();
        INSTANCE = rdDeviceCredentialsResponseSerializer;
        S_2 generatedDescriptor = new S_2("com.syrora.integration.belrenix.api.RdDeviceCredentialsResponse", rdDeviceCredentialsResponseSerializer, 2);
        generatedDescriptor.m("client_id", false);
        generatedDescriptor.m("client_secret", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object a(v5.b_2 decoder) {
        int bit;
        u5.f_2 serialDescriptor = descriptor;
        v5.a_2 composite = decoder.c(serialDescriptor);
        boolean reading = true;
        String clientId = null;
        String clientSecret = null;
        int mask = 0;
        // Each known index sets its bit once after the branch, so both present gives mask 3.
        while (reading) {
            int fieldIndex = composite.g(serialDescriptor);
            if (fieldIndex != -1) {
                if (fieldIndex == 0) {
                    clientId = composite.r(serialDescriptor, 0);
                    bit = 1;
                } else if (fieldIndex != 1) {
                    // Any index other than 0 or 1 throws s5.f_2.
                    throw new s5.f_2(fieldIndex);
                } else {
                    clientSecret = composite.r(serialDescriptor, 1);
                    bit = 2;
                }
                mask |= bit;
            } else {
                reading = false;
            }
        }
        composite.p(serialDescriptor);
        // Unlike DeviceCodeResponse, mask is the last constructor argument here.
        return new DeviceCredentialsResponse(clientId, clientSecret, mask);
    }

    @Override
    public final void b(y5.p_2 encoder, Object value) {
        DeviceCredentialsResponse deviceCredentialsResponse = (DeviceCredentialsResponse) value;
        Y4.k_2.f("value", deviceCredentialsResponse);
        u5.f_2 serialDescriptor = descriptor;
        y5.p_2 composite = encoder.a(serialDescriptor);
        // Both strings are always written, since there is no optional field to omit.
        composite.u(serialDescriptor, 0, deviceCredentialsResponse.clientId);
        composite.u(serialDescriptor, 1, deviceCredentialsResponse.clientSecret);
        composite.v(serialDescriptor);
    }

    @Override
    public final s5.a_2[] c() {
        c0_2 stringSerializer = c0_2.a;
        return new s5.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final u5.f_2 d() {
        return descriptor;
    }
}
