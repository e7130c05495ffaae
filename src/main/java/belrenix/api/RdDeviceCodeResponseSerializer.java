package belrenix.api;

import w5.S_2;
import w5.c0_2;

/**
 * Reads and writes DeviceCodeResponse. Descriptor positions 0 to 5 must keep the same order in
 * a(), b() and c(), since each step addresses fields by number.
 */
public final class RdDeviceCodeResponseSerializer implements w5.z_2 {
    public static final RdDeviceCodeResponseSerializer INSTANCE;
    private static final u5.f_2 descriptor;

    static {
        RdDeviceCodeResponseSerializer rdDeviceCodeResponseSerializer = new RdDeviceCodeResponseSerializer();
        INSTANCE = rdDeviceCodeResponseSerializer;
        // The element count 6 must equal the number of m() calls below.
        S_2 generatedDescriptor = new S_2("com.syrora.integration.belrenix.api.RdDeviceCodeResponse", rdDeviceCodeResponseSerializer, 6);
        generatedDescriptor.m("device_code", false);
        generatedDescriptor.m("user_code", false);
        generatedDescriptor.m("interval", false);
        generatedDescriptor.m("expires_in", false);
        generatedDescriptor.m("verification_url", false);
        generatedDescriptor.m("direct_verification_url", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object a(v5.b_2 decoder) {
        u5.f_2 serialDescriptor = descriptor;
        v5.a_2 composite = decoder.c(serialDescriptor);
        // Bit n of mask is set when field n is read. For example, all six present gives 63, and a
        // missing direct_verification_url gives 31.
        int mask = 0;
        String deviceCode = null;
        boolean reading = true;
        int interval = 0;
        int expiresIn = 0;
        String userCode = null;
        String verificationUrl = null;
        String directVerificationUrl = null;
        while (reading) {
            int fieldIndex = composite.g(serialDescriptor);
            if (fieldIndex == -1) {
                reading = false;
            } else if (fieldIndex == 0) {
                deviceCode = composite.r(serialDescriptor, 0);
                mask |= 1;
            } else if (fieldIndex == 1) {
                userCode = composite.r(serialDescriptor, 1);
                mask |= 2;
            } else if (fieldIndex == 2) {
                interval = composite.x(serialDescriptor, 2);
                mask |= 4;
            } else if (fieldIndex == 3) {
                expiresIn = composite.x(serialDescriptor, 3);
                mask |= 8;
            } else if (fieldIndex == 4) {
                verificationUrl = composite.r(serialDescriptor, 4);
                mask |= 16;
            } else if (fieldIndex != 5) {
                // An index with no branch here throws s5.f_2 rather than being skipped.
                throw new s5.f_2(fieldIndex);
            } else {
                // Only field 5 is read through v(), with its previous value passed back in.
                directVerificationUrl = (String) composite.v(serialDescriptor, 5, c0_2.a, directVerificationUrl);
                mask |= 32;
            }
        }
        composite.p(serialDescriptor);
        return new DeviceCodeResponse(mask, deviceCode, userCode, interval, expiresIn, verificationUrl, directVerificationUrl);
    }

    @Override
    public final void b(y5.p_2 encoder, Object value) {
        DeviceCodeResponse deviceCodeResponse = (DeviceCodeResponse) value;
        Y4.k_2.f("value", deviceCodeResponse);
        u5.f_2 serialDescriptor = descriptor;
        y5.p_2 composite = encoder.a(serialDescriptor);
        composite.u(serialDescriptor, 0, deviceCodeResponse.deviceCode);
        composite.u(serialDescriptor, 1, deviceCodeResponse.userCode);
        composite.l(2, deviceCodeResponse.interval, serialDescriptor);
        composite.l(3, deviceCodeResponse.expiresIn, serialDescriptor);
        composite.u(serialDescriptor, 4, deviceCodeResponse.verificationUrl);
        // The optional URL is written when it is non-null or when w() returns true. Otherwise the
        // key is left out entirely.
        if (composite.w(serialDescriptor) || deviceCodeResponse.directVerificationUrl != null) {
            composite.p(serialDescriptor, 5, c0_2.a, deviceCodeResponse.directVerificationUrl);
        }
        composite.v(serialDescriptor);
    }

    @Override
    public final s5.a_2[] c() {
        c0_2 stringSerializer = c0_2.a;
        // The order matches the descriptor indices. Only the last entry is wrapped by t5.a_2.f,
        // matching the one field declared with true.
        return new s5.a_2[]{stringSerializer, stringSerializer, w5.E_2.a, w5.E_2.a, stringSerializer, t5.a_2.f(stringSerializer)};
    }

    @Override
    public final u5.f_2 d() {
        return descriptor;
    }
}
