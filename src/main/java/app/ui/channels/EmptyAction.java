/*
 * Stateless no-argument callback whose invoke does nothing and returns Unit. INSTANCE lets callers
 * reuse one copy.
 */
package app.ui.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
