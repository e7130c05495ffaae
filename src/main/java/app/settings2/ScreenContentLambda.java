/*
 * Supplies the bodies of several composable content blocks through one three-argument entry point,
 * e, whose branch is picked by the variant given at construction. The three stored objects are
 * cast differently in each branch, so a caller must pair each variant with matching types: a list,
 * a set and a callback for variant 0; three no-argument callbacks for variant 1; a message, a
 * context and a report manager for variant 2; an item, a set and a view model for variant 3; and
 * two values plus a third for any other variant. Each branch that builds a callback keeps the
 * stored one and rebuilds it only when its inputs report a change, then hands it to a row, chip,
 * sidebar or button call.
 */
package app.settings2;

import android.content.Context;

import app.ui.channels.BrowserScreenKt;
import app.browser.MethodReference;
import app.diagnostics.DiagnosticsConfig;
import app.diagnostics.SupportReportManager;
import app.dralafen.DralaFenAlignments;
import app.dralafen.DralaFenItem;
import app.dralafen.DralaFenStyles;
import app.dralafen.DralaFenViewModel;
import app.parental.ParentalStatusLambda;
import app.pin.DiagnosticsScreenKt;
import app.search.ActionRunner;
import app.serialization.CategoryChip;

import java.util.List;
import java.util.Set;

/* Composable content lambdas shared by several screens; the variant selects which body runs. */
public final class ScreenContentLambda implements X4.f_2 {

    /**
     * Picks the branch in e: values 0 to 3 each have a case, and any other value, negative ones
     * included, runs the default branch.
     */
    public final int variant;

    /**
     * First argument; its type depends on the variant, for example the list of label pairs in
     * variant 0 or the message string in variant 2.
     */
    public final Object first;

    /**
     * Second argument; a Set in variants 0 and 3, a Context in variant 2 and a holder in the
     * default branch.
     */
    public final Object second;

    /**
     * Third argument; a callback, a report manager or a view model, depending on the variant.
     */
    public final Object third;

    /**
     * The variant comes last here, while the three objects come first in field order.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Takes the receiver scope, the composer and an integer of flags, and passes the scope with
     * its name to Y4.k_2.f before any branch work.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        Z.l_2 modifierCompanion = Z.l_2.a;
        N.V_2 composerEmpty = N.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        switch (this.variant) {
            case 0:
                v.x_2 Card = (v.x_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$Card", Card);
                // Work is skipped only when the flags masked with 17 equal 16 and B() returns
                // true: flags 16 or 18 give 16 and may skip, while 0 or 17 always build the
                // content.
                if ((intValue & 17) == 16 && composer2.B()) {
                    composer2.O();
                } else {
                    // Uses 12 here and 4 for v.g_2 below, where variant 2 uses 16 and 8 in the
                    // same calls.
                    Z.o_2 modifierK = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 12);
                    v.b_2 arrangementCompanion = v.j_2.a;
                    v.w_2 measurePolicyA = v.u_2.a(new v.g_2(4), Z.b_2.o, composer2, 6);
                    int i = composer2.P;
                    N.m0_2 compositionContextM = composer2.m();
                    Z.o_2 modifierD = Z.a_2.d(composer2, modifierK);
                    y0.j_2.c.getClass();
                    y0.n_2 layoutNodeFactory = y0.i_2.b;
                    composer2.X();
                    // The O_3 flag selects l with the node factory or g0; after either, the three
                    // N.d_2.Z calls set the measure policy, context and modifier in this order.
                    if (composer2.O_3) {
                        composer2.l(layoutNodeFactory);
                    } else {
                        composer2.g0();
                    }
                    N.d_2.Z(composer2, y0.i_2.e, measurePolicyA);
                    N.d_2.Z(composer2, y0.i_2.d, compositionContextM);
                    y0.h_2 composeNodeSetter = y0.i_2.f;
                    // Y0.a_2.w runs when O_3 is set or the value read back by K() differs from the
                    // Integer form of P read above, for example P of 5 against a stored 4.
                    if (composer2.O_3 || !Y4.k_2.a(composer2.K(), Integer.valueOf(i))) {
                        Y0.a_2.w(i, composer2, i, composeNodeSetter);
                    }
                    N.d_2.Z(composer2, y0.i_2.c, modifierD);
                    // Each T(...) call is paired with a later p(false), and the final p(true)
                    // pairs with X(); keep these pairs in the same order when editing.
                    composer2.T(-1210880434);
                    // One toggle row per pair in first, in list order; an empty list leaves the
                    // column with no rows.
                    for (K4.j_2 pair : (List<K4.j_2>) this.first) {
                        final String str2 = (String) pair.d;
                        String str3 = (String) pair.e;
                        // The pair's d value is the key that decides the check state, by
                        // membership in the second set, while e is only the shown label.
                        boolean zContains = ((Set) this.second).contains(str2);
                        composer2.T(-1337702844);
                        final X4.c_2 function1 = (X4.c_2) this.third;
                        // The stored ToggleCallback is reused unless the callback or key reports a
                        // change or the stored value is composerEmpty, so each row keeps a
                        // callback bound to its own key.
                        boolean zF = composer2.f(function1) | composer2.f(str2);
                        Object objK = composer2.K();
                        if (zF || objK == composerEmpty) {
                            objK = new ToggleCallback(function1, str2, 0);
                            composer2.d0(objK);
                        }
                        composer2.p(false);
                        FlowFactory.toggleRow(str3, zContains, (X4.c_2) objK, composer2, 0);
                    }
                    // This p(false) pairs with the T(-1210880434) before the loop, and p(true)
                    // pairs with X().
                    composer2.p(false);
                    composer2.p(true);
                }
                return unit;
            case 1:
                w.c_2 item = (w.c_2) obj;
                N.p_2 composer3 = (N.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", item);
                if ((intValue2 & 17) == 16 && composer3.B()) {
                    composer3.O();
                } else {
                    // The first callback fills two argument positions of ChannelSidebar, the
                    // second and third callbacks one each, alongside the fixed title and id.
                    X4.a_2 function02 = (X4.a_2) this.first;
                    X4.a_2 function03 = (X4.a_2) this.second;
                    X4.a_2 function04 = (X4.a_2) this.third;
                    BrowserScreenKt.ChannelSidebar("Game Night (beta)", false, function02, null, null, function02, function03, null, function04, "cat_game_night", composer3, 817889334, 24);
                }
                return unit;
            case 2:
                v.x_2 Card2 = (v.x_2) obj;
                N.p_2 composer4 = (N.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$Card", Card2);
                if ((intValue3 & 17) == 16 && composer4.B()) {
                    composer4.O();
                } else {
                    Z.o_2 modifierK2 = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16);
                    v.b_2 arrangementCompanion2 = v.j_2.a;
                    v.w_2 measurePolicyA2 = v.u_2.a(new v.g_2(8), Z.b_2.o, composer4, 6);
                    int i2 = composer4.P;
                    N.m0_2 compositionContextM2 = composer4.m();
                    Z.o_2 modifierD2 = Z.a_2.d(composer4, modifierK2);
                    y0.j_2.c.getClass();
                    y0.n_2 layoutNodeFactory2 = y0.i_2.b;
                    composer4.X();
                    if (composer4.O_3) {
                        composer4.l(layoutNodeFactory2);
                    } else {
                        composer4.g0();
                    }
                    N.d_2.Z(composer4, y0.i_2.e, measurePolicyA2);
                    N.d_2.Z(composer4, y0.i_2.d, compositionContextM2);
                    y0.h_2 composeNodeSetter2 = y0.i_2.f;
                    if (composer4.O_3 || !Y4.k_2.a(composer4.K(), Integer.valueOf(i2))) {
                        Y0.a_2.w(i2, composer4, i2, composeNodeSetter2);
                    }
                    N.d_2.Z(composer4, y0.i_2.c, modifierD2);
                    // The fixed heading takes the h field and the message below takes the l field,
                    // both from the value read through K.n1_2.a.
                    K.h1_2.b("Support log saved", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((K.m1_2) composer4.k(K.n1_2.a)).h, composer4, 6, 0, 65534);
                    H0.I fontFamily = ((K.m1_2) composer4.k(K.n1_2.a)).l;
                    final String str4 = (String) this.first;
                    K.h1_2.b(str4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fontFamily, composer4, 0, 0, 65534);
                    composer4.T(-611981272);
                    final Context context = (Context) this.second;
                    // The ActionRunner, built with the number 15, is rebuilt when the context, the
                    // message or the report manager changes.
                    boolean zH = composer4.h(context) | composer4.f(str4);
                    final SupportReportManager supportReportManager = (SupportReportManager) this.third;
                    boolean zH2 = zH | composer4.h(supportReportManager);
                    Object objK2 = composer4.K();
                    if (zH2 || objK2 == composerEmpty) {
                        objK2 = new ActionRunner(context, str4, supportReportManager, 15);
                        composer4.d0(objK2);
                    }
                    composer4.p(false);
                    // The surface fills the full width through the 1.0f fraction and shows
                    // DiagnosticsConfig.buttonContent.
                    DiagnosticsScreenKt.FocusableSurface((X4.a_2) objK2, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), DiagnosticsConfig.buttonContent, composer4, 432, 0);
                    composer4.p(true);
                }
                return unit;
            case 3:
                w.c_2 item2 = (w.c_2) obj;
                N.p_2 composer5 = (N.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", item2);
                if ((intValue4 & 17) == 16 && composer5.B()) {
                    composer5.O();
                } else {
                    composer5.T(-166117884);
                    // In this branch third holds the view model, first the item and second the set
                    // handed to the chip.
                    final DralaFenViewModel dralaFenViewModel = (DralaFenViewModel) this.third;
                    boolean zH3 = composer5.h(dralaFenViewModel);
                    DralaFenItem dralaFenItem = (DralaFenItem) this.first;
                    boolean zH4 = zH3 | composer5.h(dralaFenItem);
                    Object objK3 = composer5.K();
                    if (zH4 || objK3 == composerEmpty) {
                        // Built with the view model, the number 27 and the item, in that order.
                        objK3 = new ParentalStatusLambda(dralaFenViewModel, 27, dralaFenItem);
                        composer5.d0(objK3);
                    }
                    X4.a_2 parentalStatusLambda = (X4.a_2) objK3;
                    composer5.p(false);
                    composer5.T(-166115109);
                    // This reference to toggleCategory depends only on the view model, so it
                    // survives changes to dralaFenItem. The callback above is rebuilt whenever
                    // either the view model or the item changes.
                    boolean zH5 = composer5.h(dralaFenViewModel);
                    Object objK4 = composer5.K();
                    if (zH5 || objK4 == composerEmpty) {
                        // The descriptor names a method taking one String and returning void,
                        // matching the one-argument callback type it is cast to below.
                        objK4 = new MethodReference(1, dralaFenViewModel, DralaFenViewModel.class, "toggleCategory", "toggleCategory(Ljava/lang/String;)V", 0, 12);
                        composer5.d0(objK4);
                    }
                    composer5.p(false);
                    // The chip gets the item, the set, the item callback and the toggleCategory
                    // reference.
                    CategoryChip.render(dralaFenItem, (Set) this.second, parentalStatusLambda, (X4.c_2) ((Y4.i_2) objK4), composer5, 0);
                }
                return unit;
            default:
                w.c_2 item3 = (w.c_2) obj;
                N.p_2 composer6 = (N.p_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", item3);
                if ((intValue5 & 17) == 16 && composer6.B()) {
                    composer6.O();
                } else {
                    composer6.T(1868929046);
                    // The ActionRunner below, built with the number 22, is rebuilt only when first
                    // or second reports a change or the stored value is composerEmpty.
                    final o5.c_2 appScope = (o5.c_2) this.first;
                    boolean zH6 = composer6.h(appScope);
                    final w.x_2 channelHolder = (w.x_2) this.second;
                    boolean zF2 = zH6 | composer6.f(channelHolder);
                    Object objK5 = composer6.K();
                    if (zF2 || objK5 == composerEmpty) {
                        objK5 = new ActionRunner(appScope, channelHolder, (e0.p_2) this.third, 22);
                        composer6.d0(objK5);
                    }
                    composer6.p(false);
                    // The button fills the width and is clipped to
                    // DralaFenAlignments.itemShape.
                    K.L0_2.g((X4.a_2) objK5, Z.a_2.b(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), DralaFenAlignments.itemShape), false, null, null, null, null, null, null, DralaFenStyles.buttonContent, composer6, 805306368, 508);
                }
                // Every branch returns the same unit value; the work is done through the composer
                // calls.
                return unit;
        }
    }
}
