/*
 * Gives callers the shared RdTrafficSerializer instance for RdTraffic.
 */
package belrenix.api;

import kotlinx.serialization.KSerializer;

public final class RdTrafficCompanion {
    public final KSerializer serializer() {
        return RdTrafficSerializer.INSTANCE;
    }
}
