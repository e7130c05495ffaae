/*
 * Returns the shared RdErrorResponseSerializer instance for ErrorResponse.
 */
package belrenix.api;

import kotlinx.serialization.KSerializer;

public final class RdErrorResponseCompanion {
    public final KSerializer serializer() {
        return RdErrorResponseSerializer.INSTANCE;
    }
}
