/*
 * Emits the label content of a button for GoBackButtonHolder: a "Go back" text call.
 */
package app.trailer;

import K.h1_2;

import K4.A_2;

import N.p_2;

import Y4.k_2;

import X4.f_2;

import v.S_2;

public final class GoBackButton implements f_2 {
    public static final GoBackButton INSTANCE = new GoBackButton();

    @Override
    public final Object e(Object scope, Object composerObj, Object changedObj) {
        S_2 br = (S_2) scope;
        p_2 composer = (p_2) composerObj;
        int flags = ((Number) changedObj).intValue();
        k_2.f("$this$Button", br);
        // When the flag bits masked by 0x11 equal 16 and composer.B() returns true, composer.O()
        // is called instead of emitting the label.
        if ((flags & 0x11) == 16 && composer.B()) {
            composer.O();
        } else {
            h1_2.b("Go back", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return A_2.a;
    }
}
