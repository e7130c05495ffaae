/*
 * Composes one header row for a collapsible group. The row shows an arrow glyph, the title, a
 * "Moving" tag while selected is true, and the count. The background follows the shared
 * expandedState, while the arrow follows the expanded field, so the two can disagree. When the low
 * two bits of the change mask equal 2 and composer.B() holds, it only calls composer.O() and emits
 * nothing.
 */
package app.ui.channels;

import app.theme.BrowserTheme;
import com.google.android.gms.internal.play_billing.J0_2;

public final class CollapsibleHeader implements X4.e_2 {
    public final N.b0_2 expandedState;
    public final boolean expanded;
    public final String title;
    public final boolean selected;
    public final int count;

    public CollapsibleHeader(N.b0_2 expandedState, boolean expanded, String title, boolean selected, int count) {
        this.expandedState = expandedState;
        this.expanded = expanded;
        this.title = title;
        this.selected = selected;
        this.count = count;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        String str;
        N.p_2 composer = (N.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            Z.l_2 companion = Z.l_2.a;
            N.b0_2 mutableState = this.expandedState;
            // While expandedState holds true the background is highlightColor. Otherwise it is
            // panelColor combined with 0.72 by g0.v_2.b, and both cases use itemShape.
            Z.o_2 background = androidx.compose.foundation.a_2.b(companion, ((Boolean) mutableState.getValue()).booleanValue() ? BrowserTheme.highlightColor : g0.v_2.b(0.72f, BrowserTheme.panelColor), BrowserTheme.itemShape);
            Z.o_2 padded = androidx.compose.foundation.layout.a_2.l(background, 12, 10);
            v.Q_2 rowPolicy = v.P_2.a(new v.g_2(8), Z.b_2.n, composer, 54);
            int compositeKeyHash = Integer.hashCode(composer.P);
            N.m0_2 localMap = composer.m();
            Z.o_2 materialized = Z.a_2.d(composer, padded);
            y0.j_2.c.getClass();
            y0.n_2 nodeFactory = y0.i_2.b;
            composer.X();
            // composer.O_3 chooses between composer.l with the node factory and composer.g0().
            // Either way the row policy, local map and materialized modifier are then applied in
            // that order.
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, y0.i_2.e, rowPolicy);
            N.d_2.Z(composer, y0.i_2.d, localMap);
            y0.h_2 setKeyHash = y0.i_2.f;
            // The key hash is written only when O_3 is set or the stored value differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                Y0.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            N.d_2.Z(composer, y0.i_2.c, materialized);
            // The glyph comes from the expanded field passed in, not from expandedState.
            if (this.expanded) {
                str = "▾";
            } else {
                str = "▸";
            }
            K.h1_2.b(str, null, StateUtils.accentColor, J0_2.U(14), null, M0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            K.h1_2.b(this.title, v.S_2.a(companion, 1.0f), g0.v_2.d, J0_2.U(14), null, M0.k_2.h, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120784);
            // The only conditional child sits between composer.T and composer.p(false), so the tag
            // can appear or vanish without shifting the children after it.
            composer.T(-763854997);
            if (this.selected) {
                K.h1_2.b("Moving", null, StateUtils.accentColor, J0_2.U(11), null, M0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            }
            composer.p(false);
            // The count is shown as its decimal string, and 0 appears as "0".
            K.h1_2.b(String.valueOf(this.count), null, BrowserTheme.secondaryTextColor, J0_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Balances composer.X() above, closing the row opened there.
            composer.p(true);
        }
        return K4.A_2.a;
    }
}
