/*
 * Supplies the text "Continue" as button content when called with a button scope, a composer and
 * an int of change flags.
 */
package app.multiview;

import K.h1_2;

import K4.Unit;

import N.p_2;

import v.S_2;

import X4.Function3;

import Y4.Intrinsics;

public final class ContinueButtonContent implements Function3 {
    public static final ContinueButtonContent INSTANCE = new ContinueButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        S_2 buttonScope = (S_2) obj;
        p_2 composer = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // The button scope must not be null, even though it is not otherwise used.
        Intrinsics.f("$this$Button", buttonScope);
        // Mask 17 tests bits 0 and 4. For example, flags 16 with B() true skips to O(), while
        // flags 17 or 0 always draw the text.
        if ((intValue & 17) != 16 || !composer.B()) {
            h1_2.b("Continue", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
