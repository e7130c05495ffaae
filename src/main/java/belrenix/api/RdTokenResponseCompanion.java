/*
 * Gives callers the shared RdTokenResponseSerializer instance for RdTokenResponse.
 */
package belrenix.api;

import kotlinx.serialization.KSerializer;

public final class RdTokenResponseCompanion {
    public final KSerializer serializer() {
        return RdTokenResponseSerializer.INSTANCE;
    }
}
