/*
 * Provides the same waiter, listener and value swap operations as the updater-based helper, but
 * guards each compare-and-set with a lock on the future itself, so a swap is seen consistently by
 * other code synchronizing on that future. The waiter writes are plain assignments to its volatile
 * fields.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.J0_2;

public final class SynchronizedHelper extends J0_2 {
    public SynchronizedHelper() {
    }

    @Override
    public final void e0(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final void d0(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final boolean F(AbstractFuture future, Waiter expect, Waiter update) {
        // The comparison is by reference, so an equal but distinct object counts as a mismatch and
        // returns false.
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean D(AbstractFuture future, Listener expect, Listener update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean E(AbstractFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
