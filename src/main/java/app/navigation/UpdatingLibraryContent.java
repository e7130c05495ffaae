/*
 * Draws one of two small status contents from a shared state holder, with kind fixed at
 * construction. Kind 0 reads a SyncState and lays out a row holding an indicator and the status
 * text; every other kind reads a UiState and shows its connectionWarningText. The holder must
 * contain the type its kind expects, or the cast fails with ClassCastException.
 */
package app.navigation;

import K.h1_2;
import K.m1_2;
import K.n1_2;
import N.U0_2;
import app.sync2.SyncState;
import app.multiview.UiState;

public final class UpdatingLibraryContent implements X4.e_2 {
    public final int kind;
    public final N.b0_2 $statsLiveData$delegate;

    public UpdatingLibraryContent(N.b0_2 mutableState, int i) {
        this.kind = i;
        this.$statsLiveData$delegate = mutableState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K4.A_2 unit = K4.A_2.a;
        U0_2 mutableState = this.$statsLiveData$delegate;
        switch (this.kind) {
            case 0:
                {
                    N.p_2 composer = (N.p_2) obj;
                    // Skip recomposition when nothing changed and skipping is allowed
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        // Row with a small progress indicator followed by the sync status text
                        Z.l_2 modifierCompanion = Z.l_2.a;
                        Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16, 9);
                        Z.f_2 verticalAlignment = Z.b_2.n;
                        v.b_2 arrangement = v.j_2.a;
                        v.Q_2 rowMeasurePolicy = v.P_2.a(new v.g_2(10), verticalAlignment, composer, 54);
                        int compositeKeyHash = composer.P;
                        N.m0_2 localMap = composer.m();
                        Z.o_2 modifier = Z.a_2.d(composer, paddedModifier);
                        y0.n_2 nodeFactory = y0.i_2.b;
                        composer.X();
                        // When composer.O_3 is true the node is made through l(nodeFactory),
                        // otherwise g0 is called; the same flag also forces the key hash to be
                        // written further down.
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        N.d_2.Z(composer, y0.i_2.e, rowMeasurePolicy);
                        N.d_2.Z(composer, y0.i_2.d, localMap);
                        y0.h_2 keyHashSetter = y0.i_2.f;
                        if (composer.O_3 || !Y4.k_2.a(composer.K(), compositeKeyHash)) {
                            Y0.a_2.w(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                        }
                        N.d_2.Z(composer, y0.i_2.c, modifier);
                        // The same float 2 goes both to a_2.k for the indicator's modifier and in
                        // as the indicator's third argument, so changing one without the other
                        // splits the two uses.
                        float strokeWidth = 2;
                        K.H0_2.a(androidx.compose.foundation.layout.a_2.k(modifierCompanion, strokeWidth), 0L, strokeWidth, 0L, 0, composer, 390, 26);
                        String statusMessage = ((SyncState) mutableState.getValue()).getStatusMessage();
                        // A status message for which g5.n_2.D0 returns true is replaced by the
                        // fixed text Updating library..., so in that case the row never shows the
                        // raw message.
                        String text = g5.n_2.D0(statusMessage) ? "Updating library..." : statusMessage;
                        H0.I textStyle = ((m1_2) composer.k(n1_2.a)).k;
                        h1_2.b(text, null, g0.v_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                                composer, 384, 0, 65530);
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    N.p_2 composer = (N.p_2) obj;
                    // Same skip rule as kind 0; this branch draws the warning text alone, with no
                    // row or indicator around it.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        h1_2.b(((UiState) mutableState.getValue()).connectionWarningText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
