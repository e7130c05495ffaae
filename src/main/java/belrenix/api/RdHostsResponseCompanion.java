/*
 * Gives callers the shared RdHostsResponseSerializer instance for RdHostsResponse.
 */
package belrenix.api;

import kotlinx.serialization.KSerializer;

public final class RdHostsResponseCompanion {
    public final KSerializer serializer() {
        return RdHostsResponseSerializer.INSTANCE;
    }
}
