/*
 * Hides the software keyboard once, when run, if four conditions all hold. Only overlayVisible is
 * read at run time. The other three flags and the controller are fixed at construction, so a
 * change to them takes a new instance.
 */
package app.pin;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.functions.TwoArgFunction;

import kotlin.Unit;

import kotlin.ResultKt;

public final class AutoHideCoroutine extends SuspendLambda implements TwoArgFunction {
    public final boolean enabled;
    public final boolean hasOverlay;
    public final boolean isPending;
    public final SoftwareKeyboardController focusController;
    public final MutableState overlayVisible;

    public AutoHideCoroutine(boolean enabled, boolean hasOverlay, boolean isPending, SoftwareKeyboardController focusController, MutableState overlayVisible, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.hasOverlay = hasOverlay;
        this.isPending = isPending;
        this.focusController = focusController;
        this.overlayVisible = overlayVisible;
    }

    @Override
    public final Object invoke(Object value, Object component2) {
    // A fresh copy bound to the given continuation runs the body directly with Unit. The body
    // never suspends, so the call finishes before Unit is returned.
    AutoHideCoroutine acoroutine = (AutoHideCoroutine) create(value, (Continuation) component2);
    Unit unit = Unit.INSTANCE;
    acoroutine.invokeSuspend(unit);
    return unit;
  }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AutoHideCoroutine(enabled, hasOverlay, isPending, focusController, overlayVisible, continuation);
    }

    @Override
    public final Object invokeSuspend(Object capable) {
        // Rethrows if the incoming result carries a failure, before any state is read.
        ResultKt.throwOnFailure(capable);
        // Example: enabled, hasOverlay and a true overlayVisible, with isPending false, hide the
        // keyboard. Setting only isPending to true leaves it shown.
        if (enabled && (Boolean) overlayVisible.getValue() && hasOverlay && !isPending) {
            SoftwareKeyboardController value = focusController;
            // A null controller skips the hide. A non-null one must be a
            // DelegatingSoftwareKeyboardController, or the cast throws.
            if (value != null) {
                ((DelegatingSoftwareKeyboardController) value).hide();
            }
        }
        return Unit.INSTANCE;
    }
}
