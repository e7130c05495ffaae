/*
 * Keyboard action callback that, whatever its type code, checks its scope receiver, clears focus
 * through the held FocusManager if one is present, and then calls run on the stored CacheRef. The
 * three branches of the switch are identical, so the type value does not change the behaviour.
 */
package app.connection2;

import app.functions.OneArgFunction;
import app.settings.KeyboardActionScope;
import app.textinput2.FocusManager;
import app.textinput2.FocusManagerImpl;
import app.focus.CacheRef;
import Y4.Intrinsics;
import app.lang.Unit;

public final class KeyboardActionHandler implements OneArgFunction {
    /**
     * Every value reaches the same steps, since all cases share one body.
     */
    public final int type;
    public final FocusManager onDone;
    public final CacheRef focusManager;

    public KeyboardActionHandler(FocusManager onDone, CacheRef focusManager, int type) {
        this.type = type;
        this.onDone = onDone;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object scope) {
        int type = this.type;
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope) scope;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                // A null FocusManager only skips the focus clearing; run is still called.
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                // run comes after focus is cleared in every branch, so whatever it does sees the
                // field without focus.
                focusManager.run();
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                focusManager.run();
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                focusManager.run();
                return Unit.INSTANCE;
            }
        }
    }
}
