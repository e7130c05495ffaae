/*
 * Returns the one shared serializer for DeviceCodeResponse, never a new instance.
 */
package belrenix.api;

import kotlinx.serialization.KSerializer;

public final class RdDeviceCodeResponseCompanion {
    public final KSerializer serializer() {
        return RdDeviceCodeResponseSerializer.INSTANCE;
    }
}
