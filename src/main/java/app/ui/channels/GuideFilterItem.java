/*
 * Item content taking a w.c_2 scope. It lays out one PlaylistChip for the guide filter inside a
 * node whose measure policy comes from v.P_2.a. Three of the chip's callbacks are cached in the
 * composer: two PlaylistSelectionAction objects keyed on guides, query and filters, and one
 * SafeInvokeAction keyed on labelStyle. The other callbacks and styles come straight from the
 * fields.
 */
package app.ui.channels;

import java.util.List;
import java.util.Map;
import app.billing.PlayBillingHelpers;

public final class GuideFilterItem implements X4.f_2 {
    public final boolean linked;
    public final X4.a_2 onClick;
    public final e0.p_2 textStyle;
    public final List guides;
    public final String query;
    public final Map filters;
    public final e0.p_2 labelStyle;
    public final X4.a_2 onReset;

    public GuideFilterItem(boolean linked, X4.a_2 onClick, e0.p_2 textStyle, List guides, String query, Map filters, e0.p_2 labelStyle, X4.a_2 onReset) {
        this.linked = linked;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.guides = guides;
        this.query = query;
        this.filters = filters;
        this.labelStyle = labelStyle;
        this.onReset = onReset;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object flags) {
        w.c_2 itemScope = (w.c_2) scope;
        N.p_2 composer = (N.p_2) composerArg;
        int intValue = ((Number) flags).intValue();
        Y4.k_2.f("$this$item", itemScope);
        // The else branch runs only when the flags masked with 17 equal 16 and composer.B() is
        // true.
        if ((intValue & 17) != 16 || !composer.B()) {
            Z.o_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.e(Z.l_2.a, 1.0f);
            float spacing = 8;
            // The spacing value 8 is used twice: here as the fourth float given to a_2.o together
            // with 7, and below as the v.g_2 value.
            Z.o_2 bottomPadded = androidx.compose.foundation.layout.a_2.o(fillMaxWidth, 0.0f, 0.0f, 0.0f, spacing, 7);
            v.b_2 arrangement = v.j_2.a;
            v.Q_2 measurePolicy = v.P_2.a(new v.g_2(spacing), Z.b_2.m, composer, 6);
            int keyHash = composer.P;
            N.m0_2 localMap = composer.m();
            Z.o_2 materialized = Z.a_2.d(composer, bottomPadded);
            y0.j_2.c.getClass();
            y0.n_2 constructor = y0.i_2.b;
            composer.X();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            N.d_2.Z(composer, y0.i_2.e, measurePolicy);
            N.d_2.Z(composer, y0.i_2.d, localMap);
            y0.h_2 setCompositeKeyHash = y0.i_2.f;
            // The key hash is rewritten only when composer.O_3 is set or when the value read from
            // composer.K() differs from keyHash.
            if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(keyHash))) {
                PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            N.d_2.Z(composer, y0.i_2.c, materialized);
            boolean linked = this.linked;
            // The label depends on linked alone: true gives "Guide linked only" and false gives
            // "Guide filter: off".
            String label = linked ? "Guide linked only" : "Guide filter: off";
            composer.T(491262523);
            List guides = this.guides;
            boolean changedInstance = composer.h(guides);
            String query = this.query;
            // Using the non-short-circuit | makes every composer.h and composer.f call run on each
            // pass, even after an earlier one has reported a change.
            boolean changed = changedInstance | composer.f(query);
            Map filters = this.filters;
            boolean changedInstance2 = changed | composer.h(filters);
            Object rememberedValue = composer.K();
            N.V_2 empty = N.l_2.a;
            // A new PlaylistSelectionAction is built and stored with composer.d0 only when an
            // input changed or the slot still holds the N.l_2.a marker. Otherwise the earlier
            // instance is reused.
            if (changedInstance2 || rememberedValue == empty) {
                rememberedValue = new PlaylistSelectionAction(guides, query, filters, 0);
                composer.d0(rememberedValue);
            }
            X4.a_2 selectAction = (X4.a_2) rememberedValue;
            composer.p(false);
            composer.T(491275425);
            e0.p_2 labelStyle = this.labelStyle;
            boolean changed2 = composer.f(labelStyle);
            Object rememberedValue2 = composer.K();
            if (changed2 || rememberedValue2 == empty) {
                // This one is keyed only on labelStyle, so changing guides, query or filters keeps
                // the same SafeInvokeAction.
                rememberedValue2 = new SafeInvokeAction(labelStyle, 1);
                composer.d0(rememberedValue2);
            }
            X4.a_2 labelAction = (X4.a_2) rememberedValue2;
            composer.p(false);
            composer.T(491280727);
            boolean changedInstance3 = composer.h(guides) | composer.f(query) | composer.h(filters);
            Object rememberedValue3 = composer.K();
            if (changedInstance3 || rememberedValue3 == empty) {
                rememberedValue3 = new PlaylistSelectionAction(guides, query, filters, 1);
                composer.d0(rememberedValue3);
            }
            X4.a_2 secondSelectAction = (X4.a_2) rememberedValue3;
            composer.p(false);
            // The chip gets null in the argument position between selectAction and labelAction.
            BrowserScreenKt.PlaylistChip(label, linked, this.onClick, this.textStyle, selectAction, null, labelAction, secondSelectAction, this.onReset, composer, 3072, 32);
            composer.p(true);
        } else {
            composer.O();
        }
        return K4.A_2.a;
    }
}
