/*
 * Wraps an X4.a_2 callback in a key handler whose matching rule depends on kind, and returns a
 * Boolean from each call. Every branch takes the KeyEvent from the q0.b_2 argument, tests it with
 * android.support.v4.media.session.b_2.I against 2, and compares a value derived from its key code
 * with one q0.a_2 constant. Kinds 0, 3 and the default run the callback and return true only when
 * both tests pass. Kind 4 returns the callback's own Boolean, and kinds 1 and 2 can return true
 * early after a first comparison.
 */
package app.vod;

import android.view.KeyEvent;

public final class KeyEventHandler3 implements X4.c_2 {
    // Selects which key binding this handler checks
    public final int kind;

    public KeyEventHandler3(int kind, X4.a_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Invoked through a() when a branch's conditions hold; for kind 4 the result must be a Boolean
     * or the cast throws ClassCastException.
     */
    public final X4.a_2 callback;

    @Override
    public final Object invoke(Object obj) {
        X4.a_2 function0 = this.callback;
        switch (this.kind) {
            case 0: {
                KeyEvent keyEvent = ((q0.b_2) obj).a;
                boolean handled = false;

                Y4.k_2.f("event", keyEvent);
                // Both operands of && must hold; if either fails, the callback is not called and
                // the branch returns false.
                if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent), 2)
                    && q0.a_2.a(
                        com.google.android.gms.internal.play_billing.J0_2.g(keyEvent.getKeyCode()),
                        q0.a_2.e)) {
                    function0.a();
                    handled = true;
                }
                return Boolean.valueOf(handled);
            }

            case 1: {
                KeyEvent keyEvent2 = ((q0.b_2) obj).a;
                boolean handled2 = true;

                // A match on the first key is consumed without running the callback
                if (!q0.a_2.a(
                    o.I.d(keyEvent2, "event"),
                    q0.a_2.e)) {
                    if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent2), 2)
                        && q0.a_2.a(
                            com.google.android.gms.internal.play_billing.J0_2.g(keyEvent2.getKeyCode()),
                            q0.a_2.f)) {
                        function0.a();
                    } else {
                        handled2 = false;
                    }
                }
                return Boolean.valueOf(handled2);
            }

            // Same logic as kind 1, line for line.
            case 2: {
                KeyEvent keyEvent3 = ((q0.b_2) obj).a;
                boolean handled3 = true;


                if (!q0.a_2.a(
                    o.I.d(keyEvent3, "event"),
                    q0.a_2.e)) {
                    if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent3), 2)
                        && q0.a_2.a(
                            com.google.android.gms.internal.play_billing.J0_2.g(keyEvent3.getKeyCode()),
                            q0.a_2.f)) {
                        function0.a();
                    } else {
                        handled3 = false;
                    }
                }
                return Boolean.valueOf(handled3);
            }

            case 3: {
                KeyEvent keyEvent4 = ((q0.b_2) obj).a;
                boolean handled4 = false;

                Y4.k_2.f("event", keyEvent4);
                if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent4), 2)
                    && q0.a_2.a(
                        com.google.android.gms.internal.play_billing.J0_2.g(keyEvent4.getKeyCode()),
                        q0.a_2.f)) {
                    function0.a();
                    handled4 = true;
                }
                return Boolean.valueOf(handled4);
            }

            case 4: {
                KeyEvent keyEvent5 = ((q0.b_2) obj).a;


                Y4.k_2.f("event", keyEvent5);
                // Short-circuit evaluation means the callback runs only after both key tests pass,
                // and its return value becomes the handler's result, so a callback returning false
                // makes the handler return false.
                return Boolean.valueOf(
                    android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent5), 2)
                        && q0.a_2.a(
                            com.google.android.gms.internal.play_billing.J0_2.g(keyEvent5.getKeyCode()),
                            q0.a_2.d)
                        && ((Boolean) function0.a()));
            }

            // Reached for kind 5 and any other unlisted kind; this branch compares against
            // q0.a_2.b.
            default: {
                KeyEvent keyEvent6 = ((q0.b_2) obj).a;
                boolean handled5 = false;

                Y4.k_2.f("event", keyEvent6);
                if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent6), 2)
                    && q0.a_2.a(
                        com.google.android.gms.internal.play_billing.J0_2.g(keyEvent6.getKeyCode()),
                        q0.a_2.b)) {
                    function0.a();
                    handled5 = true;
                }
                return Boolean.valueOf(handled5);
            }
        }
    }
}
