package belrenix.api;

/**
 * Returns the one shared RdErrorResponseSerializer instance on every call.
 */
public final class RdErrorResponseCompanion {
    public final s5.a_2 serializer() {
        return RdErrorResponseSerializer.INSTANCE;
    }
}
