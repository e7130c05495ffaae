/*
 * Draws one of two composable bodies chosen by variant, both reading from an AccountViewModel2.
 * Variant 0 shows a single text built from state.verificationUrl. Any other variant sets up one
 * layout node and, inside it, emits five texts in order: a visit-the-URL prompt, the device code,
 * an enter-the-code prompt, the user code and a waiting message. Both paths use the same skip
 * check on the changed flags, and both return K4.A_2.a.
 */
package app.settings2;

import K.h1_2;

import com.google.android.gms.internal.play_billing.J0_2;

public final class PairingScreenLambda implements X4.e_2 {
    /**
     * 0 selects the single-text body; every other value selects the five-text body.
     */
    public final int variant;
    /**
     * Source of verificationUrl, deviceCode and userCode, which are only read here.
     */
    public final AccountViewModel2 state;

    public PairingScreenLambda(AccountViewModel2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (this.variant) {
            case 0:
                N.p_2 composer = (N.p_2) first;
                // Skip check: only when the low two bits of the flags equal 2 (flags 6 gives 6 & 3
                // = 2) and composer.B() returns true does O() run, and then no text is emitted.
                // Flags 7 gives 3, so the text is always drawn.
                if ((((Number) second).intValue() & 3) == 2) {
                    if (composer.B()) {
                        composer.O();
                        break;
                    }
                }
                // A null value falls back to the fixed "Unknown error" string, so h1_2.b never
                // receives null from this call.
                String error = (String) this.state.verificationUrl.getValue();
                h1_2.b(error == null ? "Unknown error" : error, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            default:
                N.p_2 $composer = (N.p_2) first;
                if ((((Number) second).intValue() & 3) == 2) {
                    if ($composer.B()) {
                        $composer.O();
                        break;
                    }
                }
                Z.l_2 it = Z.l_2.a;
                // The measure policy, the position i, the composition context and the modifier are
                // all captured before X() runs, and the N.d_2.Z calls below then write them into
                // the node.
                v.w_2 rememberMeasurePolicy = v.u_2.a(v.j_2.c, Z.b_2.o, $composer, 0);
                int i = $composer.P;
                N.m0_2 compositionContext = $composer.m();
                Z.o_2 adjacentModifierCompat = Z.a_2.d($composer, it);
                y0.n_2 lambdaAssertionNotNull = y0.i_2.b;
                $composer.X();
                if ($composer.O_3) {
                    $composer.l(lambdaAssertionNotNull);
                } else {
                    $composer.g0();
                }
                N.d_2.Z($composer, y0.i_2.e, rememberMeasurePolicy);
                N.d_2.Z($composer, y0.i_2.d, compositionContext);
                y0.h_2 composeNodeSetter = y0.i_2.f;
                // The i-keyed setter runs on the O_3 path. Otherwise it runs only when Y4.k_2.a
                // returns false for $composer.K() against i.
                if ($composer.O_3 || !Y4.k_2.a($composer.K(), Integer.valueOf(i))) {
                    Y0.a_2.w(i, $composer, i, composeNodeSetter);
                }
                N.d_2.Z($composer, y0.i_2.c, adjacentModifierCompat);
                h1_2.b("Visit the following URL on your phone or computer:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                AccountViewModel2 pairingState = this.state;
                // Both codes are read through pairingState, a local alias of state, and go through
                // Y4.k_2.c before h1_2.b. They share the same color value from L_2.d, while the
                // prompts use the default.
                String code = (String) pairingState.deviceCode.getValue();
                Y4.k_2.c(code);
                h1_2.b(code, null, app.graphics2.L_2.d(4282682111L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
                h1_2.b("And enter the code:", androidx.compose.foundation.layout.a_2.o(it, 0.0f, 12, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 54, 0, 131068);
                String userCode = (String) pairingState.userCode.getValue();
                Y4.k_2.c(userCode);
                h1_2.b(userCode, androidx.compose.foundation.layout.a_2.o(it, 0.0f, 4, 0.0f, 0.0f, 13), app.graphics2.L_2.d(4282682111L), J0_2.U(24), null, M0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200112, 0, 131024);
                h1_2.b("Waiting for authorization...", androidx.compose.foundation.layout.a_2.o(it, 0.0f, 12, 0.0f, 0.0f, 13), g0.v_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 438, 0, 131064);
                // Ends this variant's block after the last text. All five texts sit between the
                // node setup above and this call.
                $composer.p(true);
                break;
        }
        return K4.A_2.a;
    }
}
