/*
 * Converts RdTokenResponse to and from any kotlinx.serialization format. The static block fixes
 * five elements in order, with access_token as the only one not optional, and those positions are
 * the indices 0 to 4 that deserialize and serialize switch on. deserialize collects elements in
 * the order the decoder reports them and tracks a bit mask that the RdTokenResponse constructor
 * uses to require the access token and fill defaults. serialize always writes the access token and
 * writes the rest only when they differ from those defaults or the encoder asks for defaults.
 */
package belrenix.api;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RdTokenResponseSerializer implements GeneratedSerializer {
    public static final RdTokenResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer kSerializer = StringSerializer.INSTANCE;
        // Only refresh token and scope are wrapped as nullable; access token and token type use
        // the plain string serializer, matching how deserialize reads them.
        return new KSerializer[]{kSerializer, BuiltinSerializersKt.getNullable(kSerializer), IntSerializer.INSTANCE, kSerializer, BuiltinSerializersKt.getNullable(kSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String accessToken = null;
        String refreshToken = null;
        String tokenType = null;
        String scope = null;
        boolean reading = true;
        int expiresIn = 0;
        // one bit per element found in the input
        int seen = 0;
        while (reading) {
            // Loops until the decoder returns -1; any other index outside 0..4 raises
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    throw new UnknownFieldException(index);
                                }
                                scope = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, scope);
                                seen |= 16;
                            } else {
                                tokenType = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                                seen |= 8;
                            }
                        } else {
                            expiresIn = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                            seen |= 4;
                        }
                    } else {
                        refreshToken = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, refreshToken);
                        seen |= 2;
                    }
                } else {
                    // Setting bit 1 here is what lets the constructor accept the result; without
                    // an access_token key the constructor throws.
                    accessToken = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: an input with only access_token and expires_in gives seen 1|4 = 5, so
        // refreshToken and scope are null and tokenType is "bearer".
        return new RdTokenResponse(seen, expiresIn, accessToken, refreshToken, tokenType, scope);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RdTokenResponse value = (RdTokenResponse) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Written unconditionally because access_token has no default and the descriptor marks it
        // as required.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, value.accessToken);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.refreshToken != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.refreshToken);
        }
        // An expiresIn of 0 is left out by default, and decoding the result gives 0 back, so the
        // round trip keeps the value.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.expiresIn != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 2, value.expiresIn);
        }
        // Compares against "bearer", the constructor's default for token_type, so a value of
        // "bearer" is omitted under default settings and restored on decode.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.tokenType, "bearer")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, value.tokenType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.scope != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.scope);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        RdTokenResponseSerializer rdTokenResponseSerializer = new RdTokenResponseSerializer();
        INSTANCE = rdTokenResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.syrora.integration.belrenix.api.RdTokenResponse", rdTokenResponseSerializer, 5);
        // false marks access_token as required, matching the bit-1 check in the RdTokenResponse
        // constructor; the rest are optional.
        pluginGeneratedSerialDescriptor.addElement("access_token", false);
        pluginGeneratedSerialDescriptor.addElement("refresh_token", true);
        pluginGeneratedSerialDescriptor.addElement("expires_in", true);
        pluginGeneratedSerialDescriptor.addElement("token_type", true);
        pluginGeneratedSerialDescriptor.addElement("scope", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
