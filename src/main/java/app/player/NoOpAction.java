package app.player;

import kotlin.jvm.functions.Function0;

/**
 * Action whose invoke() does nothing and returns null; share INSTANCE.
 */
public final class NoOpAction implements Function0<Object> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
