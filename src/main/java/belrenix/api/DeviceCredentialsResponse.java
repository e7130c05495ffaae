/*
 * Holds two strings, clientId and clientSecret, built by RdDeviceCredentialsResponseSerializer.
 * The constructor checks that serializer's field mask before storing anything.
 */
package belrenix.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DeviceCredentialsResponse {
    public static final RdDeviceCredentialsResponseCompanion Companion = new RdDeviceCredentialsResponseCompanion();
    public final String clientId;
    public final String clientSecret;

    public DeviceCredentialsResponse(String clientId, String clientSecret, int mask) {
        // Mask 3 means both fields were read, and 1 or 2 alone fails. If throwMissingFieldException returns, throw null
        // raises NullPointerException.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, RdDeviceCredentialsResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceCredentialsResponse)) {
            return false;
        }
        DeviceCredentialsResponse deviceCredentialsResponse = (DeviceCredentialsResponse) obj;
        // Both fields take part in equality, and areEqual also treats two nulls as equal.
        if (!Intrinsics.areEqual(this.clientId, deviceCredentialsResponse.clientId) || !Intrinsics.areEqual(this.clientSecret, deviceCredentialsResponse.clientSecret)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: clientId "a" (hash 97) and clientSecret "b" (hash 98) give 97 × 31 + 98 = 3105.
        // A null field throws NullPointerException here.
        return this.clientSecret.hashCode() + (this.clientId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RdDeviceCredentialsResponse(clientId=" + this.clientId + ", clientSecret=" + this.clientSecret + ")";
    }
}
