/*
 * Maps a wrapped Android key event to callbacks and returns whether the event was consumed. When
 * the select or enter key arrives and a long-press callback exists, repeats are tracked in the
 * shared longPressState. onLongPress fires when b_2.I(type, 1) holds, but only if a repeat was
 * seen first. Other keys are checked against right, left, up and down, only when b_2.I(type, 2)
 * holds.
 */
package app.vod;

import android.support.v4.media.session.b_2;
import android.view.KeyEvent;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.input.CursorUtil;
import app.input.KeyCodes;
import app.input.KeyEventWrapper;
import app.runtime.MutableState;
import app.util.HashUtil;

public final class KeyEventHandler implements OneArgFunction {

    public final Function0 onLongPress;

    public final Function0 onRight;

    public final Function0 onLeft;

    public final Function0 onUp;

    public final Function0 onDown;

    // true once the select key has repeated while held down
    public final MutableState longPressState;

    public KeyEventHandler(Function0 onLongPress, Function0 onRight, Function0 onLeft, Function0 onUp, Function0 onDown, MutableState longPressState) {
        this.onLongPress = onLongPress;
        this.onRight = onRight;
        this.onLeft = onLeft;
        this.onUp = onUp;
        this.onDown = onDown;
        this.longPressState = longPressState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((KeyEventWrapper) obj).nativeEvent;
        boolean isSelect = KeyCodes.matches(HashUtil.keyOf(event, "event"), KeyCodes.selectKey);
        // The select path is taken only if onLongPress is non-null; with a null callback, select
        // and enter fall through to the arrow checks instead.
        if ((!isSelect && !KeyCodes.matches(com.google.android.gms.internal.play_billing.J0_2.g(event.getKeyCode()), KeyCodes.enterKey)) || this.onLongPress == null) {
            if (b_2.I(CursorUtil.eventType(event), 2)) {
                long key = com.google.android.gms.internal.play_billing.J0_2.g(event.getKeyCode());
                if (KeyCodes.matches(key, KeyCodes.rightKey)) {
                    this.onRight.invoke();
                    return Boolean.TRUE;
                }
                if (KeyCodes.matches(key, KeyCodes.leftKey)) {
                    this.onLeft.invoke();
                    return Boolean.TRUE;
                }
                if (KeyCodes.matches(key, KeyCodes.upKey)) {
                    // Up and down callbacks may be null, and then the event falls through to
                    // false; onRight and onLeft are invoked without a null check.
                    Function0 function0 = this.onUp;
                    if (function0 != null) {
                        function0.invoke();
                        return Boolean.TRUE;
                    }
                } else if (KeyCodes.matches(key, KeyCodes.downKey)) {
                    Function0 function02 = this.onDown;
                    if (function02 != null) {
                        function02.invoke();
                        return Boolean.TRUE;
                    }
                }
            }
            return Boolean.FALSE;
        }
        int type = CursorUtil.eventType(event);
        if (b_2.I(type, 2)) {
            // Only an event whose getRepeatCount() is above 0 sets the flag, so a single press
            // leaves it false. Such an event is consumed exactly when the flag is already true.
            if (event.getRepeatCount() > 0) {
                this.longPressState.setValue(Boolean.TRUE);
            }
            return (Boolean) this.longPressState.getValue();
        }
        if (!b_2.I(type, 1)) {
            return Boolean.FALSE;
        }
        MutableState mutableState = this.longPressState;
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            return Boolean.FALSE;
        }
        // The flag is reset before onLongPress runs, so the next press starts from false even if
        // the callback throws.
        mutableState.setValue(Boolean.FALSE);
        this.onLongPress.invoke();
        return Boolean.TRUE;
    }
}
