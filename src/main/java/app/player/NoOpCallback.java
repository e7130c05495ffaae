package app.player;

/**
 * Same behavior as NoOpAction: a() returns null with no side effects.
 */
public final class NoOpCallback implements X4.a_2 {
    public static final NoOpCallback INSTANCE;

    static {
        NoOpCallback noOpCallback = new NoOpCallback();
        INSTANCE = noOpCallback;
    }

    public NoOpCallback() {
    }

    @Override
    public final Object a() {
        return null;
    }
}
