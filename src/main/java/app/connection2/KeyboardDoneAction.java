/*
 * Keyboard action callback that checks its scope receiver, clears focus through the held
 * FocusManager if one is present, and then asks the stored ImeActionProvider to perform IME action
 * 6. All six branches of the switch run the same steps, so the type code does not change the
 * result. The provider is cast to ImeActionHandler before the call, so it has to be that type at
 * runtime or a ClassCastException is thrown.
 */
package app.connection2;

import app.functions.OneArgFunction;
import app.settings.KeyboardActionScope;
import app.textinput2.FocusManager;
import app.textinput2.FocusManagerImpl;
import app.focus.ImeActionHandler;
import app.focus.ImeActionProvider;
import Y4.Intrinsics;
import app.lang.Unit;

public final class KeyboardDoneAction implements OneArgFunction {
    /**
     * Any int is accepted; cases 0 to 4 and the default branch all behave the same.
     */
    public final int type;
    public final FocusManager onDone;
    public final ImeActionProvider imeAction;

    public KeyboardDoneAction(FocusManager onDone, ImeActionProvider imeAction, int type) {
        this.type = type;
        this.onDone = onDone;
        this.imeAction = imeAction;
    }

    @Override
    public final Object invoke(Object scope) {
        int type = this.type;
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope) scope;
        // The branches differ only in their case label, so every type clears focus first and
        // performs the IME action second.
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                // With a null FocusManager focus is left as it is, but the IME action is still
                // performed.
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                ((ImeActionHandler) imeAction).performImeAction(6);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                ((ImeActionHandler) imeAction).performImeAction(6);
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                ((ImeActionHandler) imeAction).performImeAction(6);
                return Unit.INSTANCE;
            }
            case 3: {
                // Same check, focus clearing and IME action as the earlier cases.
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                ((ImeActionHandler) imeAction).performImeAction(6);
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                ((ImeActionHandler) imeAction).performImeAction(6);
                return Unit.INSTANCE;
            }
            // Types above 4 or below 0 come here and behave exactly like cases 0 to 4.
            default: {
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                FocusManager onDone = this.onDone;
                if (onDone != null) {
                    ((FocusManagerImpl) onDone).clearFocus();
                }
                ((ImeActionHandler) imeAction).performImeAction(6);
                // Unit is returned regardless of what performImeAction does.
                return Unit.INSTANCE;
            }
        }
    }
}
