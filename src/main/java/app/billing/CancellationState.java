/*
 * Shared cancellation markers carrying an optional CancellationException cause; when
 * AbstractFuture.GENERATE_CANCELLATION_CAUSES is true, both shared constants are left null instead
 * of holding cause-less instances.
 */
package app.billing;

import java.util.concurrent.CancellationException;

public final class CancellationState {
    public static CancellationState CANCELLED_FALSE;
    public static CancellationState CANCELLED_TRUE;
    public final CancellationException cause;

    static {
        if (AbstractFuture.GENERATE_CANCELLATION_CAUSES) {
            CANCELLED_FALSE = null;
            CANCELLED_TRUE = null;
        } else {
            CANCELLED_FALSE = new CancellationState(false, null);
            CANCELLED_TRUE = new CancellationState(true, null);
        }
    }

    public CancellationState(boolean flag, CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
