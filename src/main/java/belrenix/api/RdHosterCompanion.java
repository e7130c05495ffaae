/*
 * Gives callers the shared RdHosterSerializer instance for RdHoster.
 */
package belrenix.api;

import kotlinx.serialization.KSerializer;

public final class RdHosterCompanion {
    public final KSerializer serializer() {
        return RdHosterSerializer.INSTANCE;
    }
}
