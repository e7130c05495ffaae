package belrenix.api;

/**
 * Always returns the same shared RdDeviceCodeResponseSerializer instance.
 */
public final class RdDeviceCodeResponseCompanion {
    public final s5.a_2 serializer() {
        return RdDeviceCodeResponseSerializer.INSTANCE;
    }
}
