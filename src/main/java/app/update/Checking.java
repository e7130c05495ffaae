/*
 * The constructor is private, so only one value can exist and every Checking state is the same
 * object.
 */
package app.update;

/** Update state while the manifest is being fetched; matched by equality with INSTANCE. */
public final class Checking implements ChannelSession {
    public static final Checking INSTANCE = new Checking();

    private Checking() {
    }

    public String toString() {
        return "Checking";
    }
}
