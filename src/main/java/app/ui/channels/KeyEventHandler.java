/*
 * Maps key events to callbacks for two variants chosen by kind, returning TRUE when the event is
 * consumed. Case 0 keeps a Boolean flag in the state held by focusState to track a held key, and
 * calls onBack when that key ends after repeating. For type-2 events it then maps key codes to
 * onMenu or onOk. The default case maps type-2 events to onBack, onMenu, onOk or focusState, which
 * it calls as a Function0.
 */
package app.ui.channels;

import android.view.KeyEvent;
import X4.Function0;
import X4.Function1;
import Y4.Intrinsics;
import com.google.android.gms.internal.play_billing.J0_2;

public final class KeyEventHandler implements Function1 {
    public final int kind;

    /**
     * Declared as Object because case 0 casts it to an N.b0_2 holding a Boolean, while the default
     * case casts it to Function0. The wrong type for a kind throws ClassCastException.
     */
    public final Object focusState;

    public final Function0 onBack;

    public final Function0 onMenu;

    public final Function0 onOk;

    /**
     * kind is last; the same four references serve both variants with different meanings.
     */
    public KeyEventHandler(Function0 function0, Function0 function02, Function0 function03, Object obj, int i) {
        this.kind = i;
        this.onBack = function0;
        this.onMenu = function02;
        this.onOk = function03;
        this.focusState = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((q0.b_2) obj).a;
                boolean z2 = true;
                // Long press: mark it on the first repeat, report it when the key is released.
                if (q0.a_2.a(o.I.d(keyEvent, "event"), q0.a_2.g) || q0.a_2.a(J0_2.g(keyEvent.getKeyCode()), q0.a_2.t)) {
                    int flags = q0.c_2.v(keyEvent);
                    N.b0_2 state = (N.b0_2) this.focusState;
                    if (android.support.v4.media.session.b_2.I(flags, 2)) {
                        // Only the first repeat, while the flag is still false, sets the flag and
                        // consumes the event. Later repeats fall through to the mapping below.
                        if (keyEvent.getRepeatCount() > 0 && !((Boolean) state.getValue()).booleanValue()) {
                            Boolean bool = Boolean.TRUE;
                            state.setValue(bool);
                            return bool;
                        }
                    } else if (android.support.v4.media.session.b_2.I(flags, 1) && ((Boolean) state.getValue()).booleanValue()) {
                        // The flag is reset before onBack runs, so it is already false even if
                        // onBack throws.
                        state.setValue(Boolean.FALSE);
                        this.onBack.invoke();
                        return Boolean.TRUE;
                    }
                }
                if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent), 2)) {
                    long keyCodeToLong = J0_2.g(keyEvent.getKeyCode());
                    // Three key codes share onMenu. A type-2 event with any code other than these
                    // and f returns FALSE.
                    if (q0.a_2.a(keyCodeToLong, q0.a_2.e) || q0.a_2.a(keyCodeToLong, q0.a_2.b) || q0.a_2.a(keyCodeToLong, q0.a_2.u)) {
                        this.onMenu.invoke();
                    } else {
                        if (!q0.a_2.a(keyCodeToLong, q0.a_2.f)) {
                            z2 = false;
                            return Boolean.valueOf(z2);
                        }
                        this.onOk.invoke();
                    }
                    return Boolean.valueOf(z2);
                }
                return Boolean.FALSE;
            default:
                KeyEvent keyEvent2 = ((q0.b_2) obj).a;
                Intrinsics.f("event", keyEvent2);
                if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent2), 2)) {
                    long keyCodeToLong2 = J0_2.g(keyEvent2.getKeyCode());
                    if (q0.a_2.a(keyCodeToLong2, q0.a_2.e)) {
                        // In this variant onBack and onMenu must return Boolean, and their result
                        // becomes the return value. Calls to onOk and focusState always report
                        // TRUE.
                        z = ((Boolean) this.onBack.invoke()).booleanValue();
                    } else if (!q0.a_2.a(keyCodeToLong2, q0.a_2.f)) {
                        if (q0.a_2.a(keyCodeToLong2, q0.a_2.c)) {
                            Function0 function0 = this.onOk;
                            // onOk and onMenu may be null here: a null onOk still consumes the
                            // event, while a null onMenu returns FALSE.
                            if (function0 != null) {
                                function0.invoke();
                            }
                        } else {
                            if (!q0.a_2.a(keyCodeToLong2, q0.a_2.d)) {
                                z = false;
                                return Boolean.valueOf(z);
                            }
                            ((Function0) this.focusState).invoke();
                        }
                        z = true;
                    } else {
                        Function0 function02 = this.onMenu;
                        z = function02 != null ? ((Boolean) function02.invoke()).booleanValue() : false;
                    }
                    return Boolean.valueOf(z);
                }
                return Boolean.FALSE;
        }
    }
}
