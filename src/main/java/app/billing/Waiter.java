/*
 * Linked node pairing a thread with the next node; the no-argument constructor records the calling
 * thread through AbstractFuture.helper.
 */
package app.billing;

public final class Waiter {
    public static final Waiter NONE = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    public Waiter() {
        AbstractFuture.helper.e0(this, Thread.currentThread());
    }

    // sentinel constructor: no thread is recorded
    public Waiter(int marker) {
    }
}
