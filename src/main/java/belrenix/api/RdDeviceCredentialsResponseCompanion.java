package belrenix.api;

/**
 * Returns the single shared RdDeviceCredentialsResponseSerializer instance every time.
 */
public final class RdDeviceCredentialsResponseCompanion {
    public final s5.a_2 serializer() {
        return RdDeviceCredentialsResponseSerializer.INSTANCE;
    }
}
