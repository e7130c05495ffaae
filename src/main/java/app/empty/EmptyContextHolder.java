/*
 * A composition local built from NullContinuation.INSTANCE, whose invoke returns null.
 */
package app.empty;

import runtime.CompositionLocal;

public abstract class EmptyContextHolder {
    public static final CompositionLocal EMPTY_CONTEXT = new CompositionLocal(NullContinuation.INSTANCE);
}
