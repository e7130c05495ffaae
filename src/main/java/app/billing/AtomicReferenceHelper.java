/*
 * Performs compare-and-set updates on a future's waiters, listeners and value fields, and ordered
 * writes to a waiter's thread and next fields, each through an AtomicReferenceFieldUpdater passed
 * to the constructor. The three boolean methods share one loop that returns true once the swap
 * succeeds and false only after reading a value different from the expected one.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.J0_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends J0_2 {
    /**
     * Each updater must point at the field matching its use below; passing an object of another
     * class to an updater throws ClassCastException.
     */
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicReferenceHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void e0(Waiter waiter, Thread thread) {
        // lazySet is an ordered store that other threads may observe later than they would a
        // volatile write.
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final void d0(Waiter waiter, Waiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final boolean F(AbstractFuture future, Waiter expect, Waiter update) {
        Object current;
        // Example: if the field holds expect, the swap returns true; if it holds another object,
        // one read shows the difference and false is returned; the loop repeats only while the
        // field still reads as expect.
        do {
            AtomicReferenceFieldUpdater updater = this.waitersUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            current = updater.get(future);
        } while (current == expect);
        return false;
    }

    @Override
    public final boolean D(AbstractFuture future, Listener expect, Listener update) {
        Object current;
        do {
            AtomicReferenceFieldUpdater updater = this.listenersUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            current = updater.get(future);
        } while (current == expect);
        return false;
    }

    @Override
    public final boolean E(AbstractFuture future, Object expect, Object update) {
        Object current;
        do {
            AtomicReferenceFieldUpdater updater = this.valueUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            current = updater.get(future);
        } while (current == expect);
        return false;
    }
}
