/*
 * Adapts several small callbacks to one single-argument function, choosing the body by kind and
 * returning the unit value from every branch. Kind 0 copies a focus event's focused flag into a
 * mutable value, which is how ListItemContent kind 0 tracks button focus. Kind 1 resumes a
 * continuation, and kind 2 stores a boolean into a toggle state. Any other kind hands a cache
 * reference to a focus-properties scope.
 */
package app.vod;

import core.UnitValue;
import coroutines.ContinuationHolder;
import focus.CacheRef;
import focus.FocusInfo;
import focus.FocusPropertiesScope;
import app.functions.OneArgFunction;
import internal.Checks;
import app.pointer.ToggleState;
import runtime.MutableValue;

public final class FocusCallback implements OneArgFunction {
    // Selects which callback body runs in invoke
    public final int kind;
    /**
     * Not final, so it can be assigned after construction; the no-arg constructor leaves it null,
     * and the kind 2 branch tolerates that by skipping the write.
     */
    public Object target;

    public FocusCallback() {
        this.kind = 2;
    }

    public FocusCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                FocusInfo focusInfo = (FocusInfo) arg;
                Checks.checkNotNullParameter("it", focusInfo);
                Boolean focused = focusInfo.isFocused();
                ((MutableValue) this.target).setValue(focused);
                return unit;
            case 1:
                ((ContinuationHolder) this.target).resume(unit);
                return unit;
            case 2:
                // The argument is unboxed before the null check on the target, so a null or
                // non-Boolean argument throws even when there is nothing to write to.
                boolean newValue = ((Boolean) arg).booleanValue();
                ToggleState toggleState = (ToggleState) this.target;
                if (toggleState != null) {
                    toggleState.value = newValue;
                }
                return unit;
            default:
                FocusPropertiesScope focusPropertiesScope = (FocusPropertiesScope) arg;
                Checks.checkNotNullParameter("$this$focusProperties", focusPropertiesScope);
                focusPropertiesScope.setCacheRef((CacheRef) this.target);
                return unit;
        }
    }
}
