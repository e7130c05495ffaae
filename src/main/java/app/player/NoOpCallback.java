package app.player;

import kotlin.jvm.functions.Function0;

/**
 * Same behavior as NoOpAction: invoke() returns null with no side effects.
 */
public final class NoOpCallback implements Function0<Object> {
    public static final NoOpCallback INSTANCE;

    static {
        NoOpCallback noOpCallback = new NoOpCallback();
        INSTANCE = noOpCallback;
    }

    public NoOpCallback() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
