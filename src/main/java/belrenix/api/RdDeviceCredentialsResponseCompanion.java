/*
 * Supplies the single static RdDeviceCredentialsResponseSerializer instance for
 * DeviceCredentialsResponse.
 */
package belrenix.api;

import kotlinx.serialization.KSerializer;

public final class RdDeviceCredentialsResponseCompanion {
    public final KSerializer serializer() {
        return RdDeviceCredentialsResponseSerializer.INSTANCE;
    }
}
