/*
 * Handles a key event for one of two screens and returns Boolean true when the event was consumed.
 * The constructor sets `kind`, which decides both the branch and the runtime types held in the
 * shared Object fields. For kind 0 those are a FocusManager, a PanelController and three
 * MutableState booleans; for kind 1 they are four Function0 callbacks and one MutableState. Kind 0
 * toggles an editing state: confirm or select on a type 1 event enters it, and a leave-field key
 * on a type 2 event exits it and clears focus and the panel. Kind 1 turns a repeated select or
 * confirm event into a back callback on release, and maps other type 2 events to panel, next and
 * previous callbacks.
 */
package app.search;

import app.checks.Checks;
import app.focus.PanelController;
import app.focus.PanelControllerImpl;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.input.CursorUtil;
import app.input.KeyCodes;
import app.input.KeyEventWrapper;
import app.runtime.MutableState;
import app.textinput2.FocusManager;
import app.textinput2.FocusManagerImpl;
import app.util.HashUtil;

import android.support.v4.media.session.b_2;
import android.view.KeyEvent;

import com.google.android.gms.internal.play_billing.J0_2;

public final class KeyEventHandler implements OneArgFunction {
    /**
     * Set to 0 or 1 by the chosen constructor. invoke casts the Object fields to match it, so
     * mixing the field types across kinds raises ClassCastException.
     */
    public final int kind;
    public final Object backHandler;
    public final Object panelController;
    public final Object onNext;
    public final Object onPrevious;
    public final MutableState activeState;

    /**
     * Kind 1: takes back, panel, next and previous callbacks plus the long-press state. Only the
     * previous callback may be null, and invoke checks for that.
     */
    public KeyEventHandler(Function0 function0, Function0 function02, Function0 function03, Function0 function04, MutableState mutableState) {
        this.kind = 1;
        this.backHandler = function0;
        this.panelController = function02;
        this.onNext = function03;
        this.onPrevious = function04;
        this.activeState = mutableState;
    }

    /**
     * Kind 0: the first MutableState goes to activeState and the second and third go to onNext and
     * onPrevious. The focus manager may be null.
     */
    public KeyEventHandler(FocusManager focusManager, PanelController panelController, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.backHandler = focusManager;
        this.panelController = panelController;
        this.activeState = mutableState;
        this.onNext = mutableState2;
        this.onPrevious = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                KeyEvent event = ((KeyEventWrapper) obj).nativeEvent;
                Checks.checkParameter("event", event);
                MutableState mutableState = this.activeState;
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                boolean handled = true;
                // Entering requires three things: the state is false, b_2.I matches the event type
                // against 1, and the key is confirm or select. It then returns true.
                if (!booleanValue && b_2.I(CursorUtil.eventType(event), 1) && (KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.confirmKey) || KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.selectKey))) {
                    mutableState.setValue(Boolean.TRUE);
                } else if (((Boolean) mutableState.getValue()).booleanValue() && b_2.I(CursorUtil.eventType(event), 2)
                        && KeyCodes.matches(J0_2.g(event.getKeyCode()), KeyCodes.leaveFieldKey)) {
                    // On exit the state is reset first, then focus and the panel are cleared, then
                    // both extra states are set to true. The casts require FocusManagerImpl and
                    // PanelControllerImpl.
                    mutableState.setValue(Boolean.FALSE);
                    FocusManager focusRequester = (FocusManager) this.backHandler;
                    if (focusRequester != null) {
                        ((FocusManagerImpl) focusRequester).clearFocus();
                    }
                    ((PanelControllerImpl) this.panelController).clear(true, 8, true);
                    MutableState mutableState2 = (MutableState) this.onNext;
                    MutableState mutableState3 = (MutableState) this.onPrevious;
                    mutableState2.setValue(Boolean.TRUE);
                    mutableState3.setValue(Boolean.TRUE);
                } else {
                    // Anything else, such as confirm or select while already active, is reported
                    // as not handled.
                    handled = false;
                }
                return Boolean.valueOf(handled);
            default:
                KeyEvent event2 = ((KeyEventWrapper) obj).nativeEvent;
                boolean consumed = true;
                // The select key is read through HashUtil.keyOf and the confirm key through J0_2.g
                // on the key code; either one enters the long-press checks.
                if (KeyCodes.matches(HashUtil.keyOf(event2, "event"), KeyCodes.selectKey) || KeyCodes.matches(J0_2.g(event2.getKeyCode()), KeyCodes.confirmKey)) {
                    int v = CursorUtil.eventType(event2);
                    if (b_2.I(v, 2)) {
                        // a repeated key-down marks a long press
                        if (event2.getRepeatCount() > 0 && !((Boolean) this.activeState.getValue()).booleanValue()) {
                            Boolean bool = Boolean.TRUE;
                            this.activeState.setValue(bool);
                            return bool;
                        }
                    } else if (b_2.I(v, 1) && ((Boolean) this.activeState.getValue()).booleanValue()) {
                        // On a type 1 event after a long press was recorded, the flag is cleared
                        // before the back callback runs, so the callback sees false.
                        this.activeState.setValue(Boolean.FALSE);
                        ((Function0) this.backHandler).invoke();
                        return Boolean.TRUE;
                    }
                }
                // Events that did not return above fall through to here, including a type 2 select
                // or confirm with repeat count 0. Those are then matched against the panel, next
                // and previous keys, and if none match the result is false.
                if (!b_2.I(CursorUtil.eventType(event2), 2)) {
                    return Boolean.FALSE;
                }
                long key = J0_2.g(event2.getKeyCode());
                if (KeyCodes.matches(key, KeyCodes.panelKey)) {
                    ((Function0) this.panelController).invoke();
                } else {
                    if (KeyCodes.matches(key, KeyCodes.nextKey)) {
                        ((Function0) this.onNext).invoke();
                    } else {
                        if (KeyCodes.matches(key, KeyCodes.previousKey)) {
                            Function0 previous = (Function0) this.onPrevious;
                            // onPrevious is the only callback checked for null. Without it, the
                            // previous key is reported as not consumed.
                            if (previous != null) {
                                previous.invoke();
                            } else {
                                consumed = false;
                            }
                        } else {
                            consumed = false;
                        }
                    }
                }
                return Boolean.valueOf(consumed);
        }
    }
}
