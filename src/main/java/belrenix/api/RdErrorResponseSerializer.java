package belrenix.api;

import w5.S_2;
import w5.c0_2;

/**
 * Reads and writes ErrorResponse. Both keys are declared optional, so an empty JSON object decodes
 * to two nulls.
 */
public final class RdErrorResponseSerializer implements w5.z_2 {
    public static final RdErrorResponseSerializer INSTANCE;
    private static final u5.f_2 descriptor;

    static {
        RdErrorResponseSerializer rdErrorResponseSerializer = new RdErrorResponseSerializer();
        INSTANCE = rdErrorResponseSerializer;
        S_2 generatedDescriptor = new S_2("com.syrora.integration.belrenix.api.RdErrorResponse", rdErrorResponseSerializer, 2);
        generatedDescriptor.m("error", true);
        generatedDescriptor.m("error_code", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object a(v5.b_2 decoder) {
        int bit;
        u5.f_2 serialDescriptor = descriptor;
        v5.a_2 composite = decoder.c(serialDescriptor);
        boolean reading = true;
        // Bit 1 marks error and bit 2 marks error_code. ErrorResponse keeps only the fields whose
        // bit is set.
        int mask = 0;
        String error = null;
        Integer errorCode = null;
        while (reading) {
            int fieldIndex = composite.g(serialDescriptor);
            if (fieldIndex == -1) {
                reading = false;
            } else if (fieldIndex == 0) {
                error = (String) composite.v(serialDescriptor, 0, c0_2.a, error);
                bit = 1;
                mask |= bit;
            } else if (fieldIndex != 1) {
                // Any other index throws s5.f_2.
                throw new s5.f_2(fieldIndex);
            } else {
                errorCode = (Integer) composite.v(serialDescriptor, 1, w5.E_2.a, errorCode);
                bit = 2;
                mask |= bit;
            }
        }
        composite.p(serialDescriptor);
        return new ErrorResponse(mask, error, errorCode);
    }

    @Override
    public final void b(y5.p_2 encoder, Object value) {
        ErrorResponse errorResponse = (ErrorResponse) value;
        Y4.k_2.f("value", errorResponse);
        u5.f_2 serialDescriptor = descriptor;
        y5.p_2 composite = encoder.a(serialDescriptor);
        // Each field is omitted when null, unless w() returns true.
        if (composite.w(serialDescriptor) || errorResponse.error != null) {
            composite.p(serialDescriptor, 0, c0_2.a, errorResponse.error);
        }
        if (composite.w(serialDescriptor) || errorResponse.errorCode != null) {
            composite.p(serialDescriptor, 1, w5.E_2.a, errorResponse.errorCode);
        }
        composite.v(serialDescriptor);
    }

    @Override
    public final s5.a_2[] c() {
        // Both entries are wrapped by t5.a_2.f, in descriptor order: error, then error_code.
        return new s5.a_2[]{t5.a_2.f(c0_2.a), t5.a_2.f(w5.E_2.a)};
    }

    @Override
    public final u5.f_2 d() {
        return descriptor;
    }
}
