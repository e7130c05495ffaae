/*
 * A keyboard action that first calls a() on the keyboard controller when one is present, then
 * moves focus to primaryAction if items has any element, or to fallbackAction if it is empty. Both
 * kind values do the same two steps in the same order.
 */
package app.lineup;

import focus.CursorUtil;

import java.util.List;

public final class KeyboardDoneAction implements X4.c_2 {
    public final int kind;
    public final app.textinput2.J0_2 keyboardController;
    public final List<?> items;
    public final e0.p_2 primaryAction;
    public final e0.p_2 fallbackAction;

    public KeyboardDoneAction(app.textinput2.J0_2 keyboardController, List<?> items, e0.p_2 primaryAction, e0.p_2 fallbackAction, int kind) {
        this.kind = kind;
        this.keyboardController = keyboardController;
        this.items = items;
        this.primaryAction = primaryAction;
        this.fallbackAction = fallbackAction;
    }

    @Override public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                C.g0_2 keyboardActionScope = (C.g0_2) p0;
                Y4.k_2.f("$this$KeyboardActions", keyboardActionScope);
                app.textinput2.J0_2 focusManager = keyboardController;
                // A null controller is allowed, and the focus request below still runs.
                if (focusManager != null)
                    ((z0.h0_2) focusManager).a();
                // items is read when the action fires, so the choice follows the list's contents
                // at that moment rather than at construction.
                CursorUtil.requestFocus(!items.isEmpty() ? primaryAction : fallbackAction);
                return K4.A_2.a;
            }
            default: {
                C.g0_2 keyboardActionScope = (C.g0_2) p0;
                Y4.k_2.f("$this$KeyboardActions", keyboardActionScope);
                app.textinput2.J0_2 focusManager = keyboardController;
                if (focusManager != null)
                    ((z0.h0_2) focusManager).a();
                if (!items.isEmpty())
                    CursorUtil.requestFocus(primaryAction);
                else
                    CursorUtil.requestFocus(fallbackAction);
                return K4.A_2.a;
            }
        }
    }
}
