package app.player;

/**
 * Action whose a() does nothing and returns null; share INSTANCE.
 */
public final class NoOpAction implements X4.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
    }

    @Override
    public final Object a() {
        return null;
    }
}
