/*
 * Composable text chip with two looks, chosen by constructor. Mode 0 draws text inside a padded
 * box whose background depends on enabled and the boolean in state. In that mode the text is
 * dimmed when enabled is false. Mode 1 draws padded text whose weight depends on enabled, and
 * whose color is the highlight when enabled or state is true. In both modes, when the low two bits
 * of the change mask equal 2 and composer.B() holds, only composer.O() runs.
 */
package app.ui.channels;

import app.theme.BrowserTheme;
import com.google.android.gms.internal.play_billing.J0_2;

public final class StatusText implements X4.e_2 {
    /**
     * 0 selects the box style and 1 the plain text style; any non-zero value takes the second
     * branch.
     */
    public final int mode;
    public final boolean enabled;
    public final N.b0_2 state;
    public final String text;

    /**
     * Mode 0 constructor. Its argument order differs from mode 1, where text comes before state.
     */
    public StatusText(boolean enabled, N.b0_2 state, String text) {
        this.mode = 0;
        this.enabled = enabled;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        H0.I textStyle;
        M0.k_2 fontWeight;
        long backgroundColor;
        long textColor;
        switch (this.mode) {
            case 0:
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    Z.l_2 companion = Z.l_2.a;
                    N.b0_2 mutableState = this.state;
                    boolean enabled = this.enabled;
                    // Background table: enabled with state true gives activeSelectedColor. Enabled
                    // with false gives activeColor combined with 0.6 by g0.v_2.b. Disabled with
                    // true gives selectedColor, and disabled with false gives g0.v_2.g.
                    if (!enabled || !((Boolean) mutableState.getValue()).booleanValue()) {
                        if (!enabled) {
                            if (((Boolean) mutableState.getValue()).booleanValue()) {
                                backgroundColor = StateUtils.selectedColor;
                            } else {
                                backgroundColor = g0.v_2.g;
                            }
                        } else {
                            backgroundColor = g0.v_2.b(0.6f, StateUtils.activeColor);
                        }
                    } else {
                        backgroundColor = StateUtils.activeSelectedColor;
                    }
                    Z.o_2 background = androidx.compose.foundation.a_2.b(companion, backgroundColor, BrowserTheme.itemShape);
                    Z.o_2 padded = androidx.compose.foundation.layout.a_2.l(background, 12, 10);
                    w0.H boxPolicy = v.o_2.e(Z.b_2.d, false);
                    int compositeKeyHash = Integer.hashCode(composer.P);
                    N.m0_2 localMap = composer.m();
                    Z.o_2 materialized = Z.a_2.d(composer, padded);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeFactory = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, y0.i_2.e, boxPolicy);
                    N.d_2.Z(composer, y0.i_2.d, localMap);
                    y0.h_2 setKeyHash = y0.i_2.f;
                    // The key hash is written only when O_3 is set or the stored hash differs, so
                    // an unchanged hash is not written again.
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                        Y0.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    N.d_2.Z(composer, y0.i_2.c, materialized);
                    // Text uses g0.v_2.d when enabled and a fixed packed color otherwise,
                    // regardless of state.
                    if (enabled) {
                        textColor = g0.v_2.d;
                    } else {
                        textColor = app.graphics2.L_2.d(4291611852L);
                    }
                    K.h1_2.b(this.text, null, textColor, J0_2.U(14), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    // Balances composer.X() above, closing the box node.
                    composer.p(true);
                }
                return K4.A_2.a;
            default:
                N.p_2 composer2 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                } else {
                    textStyle = ((K.m1_2) composer2.k(K.n1_2.a)).n;
                    if (this.enabled) {
                        // Weight M0.k_2.h is used when enabled and M0.k_2.g otherwise. The style
                        // itself comes from the composer's value for K.n1_2.a.
                        fontWeight = M0.k_2.h;
                    } else {
                        fontWeight = M0.k_2.g;
                    }
                    composer2.T(1806404734);
                    // Enabled always yields highlightTextColor. When disabled, the state value
                    // chooses between highlightTextColor and the color s read from K.Q_2.a.
                    if (this.enabled) {
                        textColor = BrowserTheme.highlightTextColor;
                    } else {
                        if (((Boolean) this.state.getValue()).booleanValue()) {
                            textColor = BrowserTheme.highlightTextColor;
                        } else {
                            textColor = ((K.O_2) composer2.k(K.Q_2.a)).s;
                        }
                    }
                    // Closes the group opened by composer.T(1806404734), which brackets the
                    // state-dependent color read.
                    composer2.p(false);
                    K.h1_2.b(this.text, androidx.compose.foundation.layout.a_2.l(Z.l_2.a, 10, 10), textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle, composer2, 48, 3120, 55256);
                }
                return K4.A_2.a;
        }
    }

    /**
     * Mode 1 constructor, which takes text before state.
     */
    public StatusText(boolean enabled, String text, N.b0_2 state) {
        this.mode = 1;
        this.enabled = enabled;
        this.text = text;
        this.state = state;
    }
}
