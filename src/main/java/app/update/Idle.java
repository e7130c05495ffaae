/*
 * The private constructor leaves INSTANCE as the only Idle value.
 */
package app.update;

/** Update state before any check, and the state the controller starts in. */
public final class Idle implements ChannelSession {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
    }

    public String toString() {
        return "Idle";
    }
}
