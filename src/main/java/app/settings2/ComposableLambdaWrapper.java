/*
 * Renders one of eleven fixed content lambdas inside the supplied content, choosing both the
 * lambda and the call target (K.L0_2.b or K.L0_2.h) from the kind fixed at construction. The
 * wrapper is called with two arguments: an N.p_2 and a Number. f casts them, decides whether to
 * emit or skip, and returns the shared unit value K4.A_2.a on every path. Both fields are final
 * and nothing else is stored, so repeated calls with the same arguments take the same branch.
 */
package app.settings2;

import app.vod.PlayerComposableCache;
import app.pin.ButtonComposables;
import app.pin.DialogComposables;
import app.channels.state.ScheduleComposables;
import app.norberex.ComposableLambdas;

/**
 * Implements X4.e_2 so the wrapper can be passed wherever a two-argument function of that type is
 * expected; f is its only behaviour.
 */
public final class ComposableLambdaWrapper implements X4.e_2 {
    public final int kind;
    /**
     * content is passed unchanged as the first argument of every K.L0_2 call; the wrapper never
     * reads or alters it.
     */
    public final X4.a_2 content;

    public ComposableLambdaWrapper(int i, X4.a_2 content) {
        this.kind = i;
        this.content = content;
    }

    /**
     * Every branch uses the same test. It makes the call when the low two bits of obj2 are not 2,
     * or when composer.B() returns false; otherwise it calls composer.O() and emits nothing. For
     * obj2 = 6, 6 & 3 is 2, so a true B() leads to O(). For obj2 = 7, 7 & 3 is 3, the call is made
     * and B() is never consulted.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        // All branches return this same unit value, so callers cannot tell from the result which
        // path ran.
        K4.A_2 unit = K4.A_2.a;
        switch (i) {
            case 0:
                N.p_2 composer = (N.p_2) obj;
                // obj must be an N.p_2 and obj2 a Number, or the casts throw ClassCastException
                // before anything is emitted.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    V.b_2 composableLambda = SettingsComposables.firstButtonContent;
                    // Between kinds 0 and 5 only the lambda in the tenth argument changes; the
                    // other arguments, including the two trailing ints, are identical in all
                    // branches.
                    K.L0_2.b(this.content, null, false, null, null, null, null, null, null, composableLambda, composer, 805306368, 510);
                } else {
                    composer.O();
                }
                return unit;
            case 1:
                N.p_2 composer2 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    V.b_2 composableLambda2 = SettingsComposables.secondButtonContent;
                    K.L0_2.b(this.content, null, false, null, null, null, null, null, null, composableLambda2, composer2, 805306368, 510);
                } else {
                    composer2.O();
                }
                return unit;
            case 2:
                N.p_2 composer3 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.B()) {
                    V.b_2 composableLambda3 = SettingsComposables.thirdButtonContent;
                    K.L0_2.b(this.content, null, false, null, null, null, null, null, null, composableLambda3, composer3, 805306368, 510);
                } else {
                    composer3.O();
                }
                return unit;
            case 3:
                N.p_2 composer4 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.B()) {
                    V.b_2 composableLambda4 = SettingsComposables.fourthButtonContent;
                    K.L0_2.b(this.content, null, false, null, null, null, null, null, null, composableLambda4, composer4, 805306368, 510);
                } else {
                    composer4.O();
                }
                return unit;
            case 4:
                N.p_2 composer5 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.B()) {
                    V.b_2 composableLambda5 = SettingsComposables.fifthButtonContent;
                    K.L0_2.b(this.content, null, false, null, null, null, null, null, null, composableLambda5, composer5, 805306368, 510);
                } else {
                    composer5.O();
                }
                return unit;
            case 5:
                N.p_2 composer6 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.B()) {
                    V.b_2 composableLambda6 = SettingsComposables.sixthButtonContent;
                    K.L0_2.b(this.content, null, false, null, null, null, null, null, null, composableLambda6, composer6, 805306368, 510);
                } else {
                    composer6.O();
                }
                return unit;
            case 6:
                N.p_2 composer7 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.B()) {
                    V.b_2 composableLambda7 = PlayerComposableCache.controlLambda5;
                    // Kind 6 is routed to K.L0_2.h instead of K.L0_2.b; kinds 8, 9 and the default
                    // do the same, while kind 7 goes back to K.L0_2.b.
                    K.L0_2.h(this.content, null, false, null, null, null, null, null, null, composableLambda7, composer7, 805306368, 510);
                } else {
                    composer7.O();
                }
                return unit;
            case 7:
                N.p_2 composer8 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.B()) {
                    V.b_2 composableLambda8 = ButtonComposables.buttonContent;
                    K.L0_2.b(this.content, null, false, null, null, null, null, null, null, composableLambda8, composer8, 805306368, 510);
                } else {
                    composer8.O();
                }
                return unit;
            case 8:
                N.p_2 composer9 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.B()) {
                    V.b_2 composableLambda9 = DialogComposables.cancelTextLambda;
                    K.L0_2.h(this.content, null, false, null, null, null, null, null, null, composableLambda9, composer9, 805306368, 510);
                } else {
                    composer9.O();
                }
                return unit;
            case 9:
                N.p_2 composer10 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.B()) {
                    V.b_2 composableLambda10 = ScheduleComposables.cancelTextButton;
                    K.L0_2.h(this.content, null, false, null, null, null, null, null, null, composableLambda10, composer10, 805306368, 510);
                } else {
                    composer10.O();
                }
                return unit;
            // Reached for any kind outside 0 to 9, negatives included, so an unexpected kind still
            // renders ComposableLambdas.textButtonContent through K.L0_2.h rather than failing.
            default:
                N.p_2 composer11 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.B()) {
                    V.b_2 composableLambda11 = ComposableLambdas.textButtonContent;
                    K.L0_2.h(this.content, null, false, null, null, null, null, null, null, composableLambda11, composer11, 805306368, 510);
                } else {
                    composer11.O();
                }
                return unit;
        }
    }
}
