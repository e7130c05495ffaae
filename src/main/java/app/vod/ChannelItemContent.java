/*
 * Renders one of three UI bodies from f, chosen by variant, which each constructor fixes. Variants
 * 0 and 1 pair a VodViewModel with a VodItemEntity and emit buttons whose click actions are
 * EpisodeClickHandler2 objects. These are kept in composer slots and rebuilt only when the
 * composer reports a change. Variant 0 also adds a ResetStateAction button. Variant 2 draws a
 * channel card from a ChannelBrowserItem and an optional BrowserProgramInfo: order number, logo or
 * badge, name, current title with a time-based progress bar, and next title. Each layout node
 * opened with X() is later closed by p(true).
 */
package app.vod;

import com.syrora.data.db.model.ChannelBrowserItem;
import app.ui.channels.BrowserProgramInfo;
import app.ui.channels.BrowserScreenKt;
import app.ui.theme.BrowserTheme;
import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.ProgramEntity;
import com.syrora.data.db.entity.VodItemEntity;

public final class ChannelItemContent implements X4.e_2 {

    /**
     * Set to 0, 1 or 2 by the constructor used; f's switch gives 0 and 1 their own cases and sends
     * anything else, here only 2, to the default card branch.
     */
    public final int variant;

    // What primary and entity hold depends on variant
    public final Object primary;
    /**
     * Variants 0 and 1 store a VodViewModel in primary and a VodItemEntity here; variant 2 stores
     * a ChannelBrowserItem in primary and a BrowserProgramInfo here, which f checks for null
     * before reading current or next.
     */
    public final Object entity;
    /**
     * Variant 2 casts this holder's value to Boolean for the card colour, so it must hold a
     * non-null Boolean there; variants 0 and 1 only hand the holder to the click actions they
     * create.
     */
    public final N.b0_2 selected;
    /**
     * Variant 0 emits its first button only when this is true; variant 1 passes it to
     * ButtonLabelContent; variant 2 combines it with selected to pick the card background.
     */
    public final boolean highlighted;

    /**
     * Builds variant 1; with the boolean last, this parameter order is what tells it apart from
     * the variant 0 constructor below, which takes the same types.
     */
    public ChannelItemContent(VodViewModel viewModel, VodItemEntity item, N.b0_2 state, boolean flag) {
        this.variant = 1;
        this.primary = viewModel;
        this.entity = item;
        this.selected = state;
        this.highlighted = flag;
    }

    public ChannelItemContent(boolean flag, VodViewModel viewModel, VodItemEntity item, N.b0_2 state) {
        this.variant = 0;
        this.highlighted = flag;
        this.primary = viewModel;
        this.entity = item;
        this.selected = state;
    }

    /**
     * Builds variant 2, the channel card; programInfo may be null, in which case neither a current
     * nor a next program is shown.
     */
    public ChannelItemContent(boolean flag, N.b0_2 state, ChannelBrowserItem item, BrowserProgramInfo programInfo) {
        this.variant = 2;
        this.highlighted = flag;
        this.selected = state;
        this.primary = item;
        this.entity = programInfo;
    }



    @Override
    public final Object f(Object obj, Object obj2) {
        // Sentinel compared with the slot value from K(): when they match, nothing is stored yet,
        // so a fresh object is created and stored with d0.
        N.V_2 composerEmpty = N.l_2.a;
        switch (variant) {
            case 0:
                N.p_2 composer = (N.p_2) obj;
                // Only when the low two bits of obj2 equal 2 is B() consulted, and if it returns
                // true the branch calls O() and emits nothing. For example 6 & 3 = 2 takes the
                // check, while 7 & 3 = 3 always emits.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.B()) {
                        composer.O();
                        return K4.A_2.a;
                    }
                }
                v.b_2 arrangementcompanion = v.j_2.a;
                v.Q_2 columnmeasurepolicy = v.P_2.a(new v.g_2(8), Z.b_2.m, composer, 6);
                int n = composer.P;
                N.m0_2 compositioncontext = composer.m();
                Z.l_2 modifiercompanion = Z.l_2.a;
                Z.o_2 modifier = Z.a_2.d(composer, modifiercompanion);
                y0.j_2.c.getClass();
                y0.n_2 layoutnodefactory = y0.i_2.b;
                // Node setup sequence repeated for every node in f: X(), then l with the factory
                // when O_3 is true or g0 otherwise, then measure policy, composition context, key
                // n (rewritten only when O_3 is true or the stored value differs) and modifier via
                // N.d_2.Z. This column stays open until p(true) at the end of the branch.
                composer.X();
                if (composer.O_3) {
                    composer.l(layoutnodefactory);
                } else {
                    composer.g0();
                }
                N.d_2.Z(composer, y0.i_2.e, columnmeasurepolicy);
                N.d_2.Z(composer, y0.i_2.d, compositioncontext);
                y0.h_2 composenodesetter = y0.i_2.f;

                if (composer.O_3 || !Y4.k_2.a(composer.K(), n)) {
                    Y0.a_2.w(n, composer, n, composenodesetter);
                }
                N.d_2.Z(composer, y0.i_2.c, modifier);
                composer.T(-751111356);
                if (highlighted) {
                    composer.T(-751109236);
                    // Bitwise | runs both h and f on every pass; if either reports a change, or
                    // the slot is empty, a new mode 0 EpisodeClickHandler2 replaces the stored
                    // one, otherwise the stored handler is reused.
                    boolean changed = composer.h((VodViewModel) primary) | composer.f((VodItemEntity) entity);
                    Object nextSlot = composer.K();
                    if (changed || nextSlot == composerEmpty) {
                        nextSlot = new EpisodeClickHandler2((VodViewModel) primary, (VodItemEntity) entity, selected, 0);
                        composer.d0(nextSlot);
                    }
                    X4.a_2 function0 = (X4.a_2) nextSlot;
                    composer.p(false);
                    K.L0_2.h(function0, null, false, null, null, null, null, null, null, RowComposableSingletons.seriesLambda7, composer, 805306368, 510);
                }
                // The mode 3 ResetStateAction has no change check: it is created only when the
                // slot is empty, and after that the stored one is reused.
                Object cachedValue = C.o_2.f(composer, false, -751101838);
                if (cachedValue == composerEmpty) {
                    cachedValue = new ResetStateAction(selected, 3);
                    composer.d0(cachedValue);
                }
                X4.a_2 function02 = (X4.a_2) cachedValue;
                composer.p(false);
                // This second button is emitted whether or not highlighted is set, so variant 0
                // shows one or two buttons.
                K.L0_2.h(function02, null, false, null, null, null, null, null, null, RowComposableSingletons.seriesLambda8, composer, 805306374, 510);
                composer.p(true);
                return K4.A_2.a;
            case 1:
                N.p_2 composer2 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer2.B()) {
                        composer2.O();
                        return K4.A_2.a;
                    }
                }
                composer2.T(-710052467);
                // Variant 1 opens no layout node: one button whose mode 1 handler follows the same
                // change-or-empty rule as variant 0, labelled by ButtonLabelContent built from
                // highlighted.
                boolean changed2 = composer2.h((VodViewModel) primary) | composer2.f((VodItemEntity) entity);
                Object nextSlot2 = composer2.K();
                if (changed2 || nextSlot2 == composerEmpty) {
                    nextSlot2 = new EpisodeClickHandler2((VodViewModel) primary, (VodItemEntity) entity, selected, 1);
                    composer2.d0(nextSlot2);
                }
                X4.a_2 function03 = (X4.a_2) nextSlot2;
                composer2.p(false);
                K.L0_2.h(function03, null, false, null, null, null, null, null, null, V.c_2.b(-1656805880, new ButtonLabelContent(highlighted, 5), composer2), composer2, 805306368, 510);
                return K4.A_2.a;
            default:
                N.p_2 composer3 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer3.B()) {
                        composer3.O();
                        return K4.A_2.a;
                    }
                }
                // Background by case: highlighted and selected gives groupAccent; highlighted
                // alone gives dimTint; selected alone gives BrowserTheme.accent; neither gives
                // g0.v_2.b applied to 0.55f and accent. The combined test must come first or it
                // would never be reached.
                Z.o_2 modifier3 = androidx.compose.foundation.a_2.b(Z.l_2.a, highlighted && ((Boolean) selected.getValue()).booleanValue() ? BrowserScreenKt.groupAccent : highlighted ? BrowserScreenKt.dimTint : ((Boolean) selected.getValue()).booleanValue() ? BrowserTheme.accent : g0.v_2.b(0.55f, BrowserTheme.accent), BrowserTheme.cardShape);
                Z.o_2 paddingHorizontal = androidx.compose.foundation.layout.a_2.l(modifier3, 12, 10);
                Z.f_2 horizontalAlignment = Z.b_2.n;
                v.b_2 arrangementcompanion3 = v.j_2.a;
                v.Q_2 columnMeasure = v.P_2.a(new v.g_2(10), horizontalAlignment, composer3, 54);
                int compoundKeyHash2 = composer3.P;
                N.m0_2 compositionLocalMap = composer3.m();
                Z.o_2 materializedModifier = Z.a_2.d(composer3, paddingHorizontal);
                y0.j_2.c.getClass();
                y0.n_2 layoutNodeFactory = y0.i_2.b;
                composer3.X();
                if (composer3.O_3) {
                    composer3.l(layoutNodeFactory);
                } else {
                    composer3.g0();
                }
                N.d_2.Z(composer3, y0.i_2.e, columnMeasure);
                N.d_2.Z(composer3, y0.i_2.d, compositionLocalMap);
                y0.h_2 setIndex3 = y0.i_2.f;
                if (composer3.O_3 || !Y4.k_2.a(composer3.K(), compoundKeyHash2)) {
                    Y0.a_2.w(compoundKeyHash2, composer3, compoundKeyHash2, setIndex3);
                }
                N.d_2.Z(composer3, y0.i_2.c, materializedModifier);
                // group is read without a null check, so primary must carry a non-null group; a
                // null display order only skips the order text.
                ChannelGroupEntity group = ((ChannelBrowserItem) primary).group;
                Number displayOrder = group.getDisplayOrder();
                composer3.T(1659969305);
                if (displayOrder != null) {
                    // Shows the display order as a decimal string, e.g. order 7 shows "7", in a
                    // slot of width 32.
                    K.h1_2.b(String.valueOf(displayOrder.intValue()), androidx.compose.foundation.layout.c_2.p(Z.l_2.a, 32), BrowserTheme.textColor, J0_2.U(13), null, M0.k_2.h, null, 0L, null, new S0.i_2(6), 0L, 0, false, 0, 0, null, null, composer3, 200112, 0, 130512);
                }
                composer3.p(false);
                // Badge node of size 36, clipped with B.e_2.a(8) and filled with accent; it is
                // closed by p(true) after the logo branch.
                Z.o_2 sizeDp = androidx.compose.foundation.layout.c_2.m(Z.l_2.a, 36);
                E2.g_2 appUtils = app.graphics2.L_2.a_3;
                Z.o_2 materializedModifier2 = androidx.compose.foundation.a_2.b(M2.a_2.z(sizeDp, B.e_2.a(8)), BrowserTheme.accent, appUtils);
                w0.H centerAlignment = v.o_2.e(Z.b_2.h, false);
                int compoundKeyHash3 = composer3.P;
                N.m0_2 compositionLocalMap2 = composer3.m();
                Z.o_2 materializedModifier3 = Z.a_2.d(composer3, materializedModifier2);
                composer3.X();
                if (composer3.O_3) {
                    composer3.l(layoutNodeFactory);
                } else {
                    composer3.g0();
                }
                N.d_2.Z(composer3, y0.i_2.e, centerAlignment);
                N.d_2.Z(composer3, y0.i_2.d, compositionLocalMap2);
                if (composer3.O_3 || !Y4.k_2.a(composer3.K(), compoundKeyHash3)) {
                    Y0.a_2.w(compoundKeyHash3, composer3, compoundKeyHash3, setIndex3);
                }
                N.d_2.Z(composer3, y0.i_2.c, materializedModifier3);
                // With a logo URL the badge shows it through a2.q_2.c; otherwise it shows text
                // made by g5.n_2.c1 from 1 and the display name. Each branch opens with its own T
                // call and ends with p(false).
                if (group.getLogoUrl() != null) {
                    composer3.T(1819073503);
                    a2.q_2.c(group.getLogoUrl(), null, androidx.compose.foundation.layout.c_2.c, w0.i_2.a, composer3, 1573296);
                    composer3.p(false);
                } else {
                    composer3.T(1819364717);
                    K.h1_2.b(g5.n_2.c1(1, group.getDisplayName()), null, BrowserTheme.textColor, J0_2.U(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3456, 0, 131058);
                    composer3.p(false);
                }
                composer3.p(true);
                // Node of width 160 and height 44 holding the name and the NOW line; p(true)
                // closes it right after them, so the progress bar and next block sit in the outer
                // card node.
                Z.o_2 sizeDp2 = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.p(Z.l_2.a, 160), 44);
                v.e_2 startAlignment = v.j_2.d;
                Z.e_2 verticalAlignment = Z.b_2.o;
                v.w_2 measureRow = v.u_2.a(startAlignment, verticalAlignment, composer3, 6);
                int compoundKeyHash4 = composer3.P;
                N.m0_2 compositionContext = composer3.m();
                Z.o_2 materializedModifier4 = Z.a_2.d(composer3, sizeDp2);
                composer3.X();
                if (composer3.O_3) {
                    composer3.l(layoutNodeFactory);
                } else {
                    composer3.g0();
                }
                N.d_2.Z(composer3, y0.i_2.e, measureRow);
                N.d_2.Z(composer3, y0.i_2.d, compositionContext);
                if (composer3.O_3 || !Y4.k_2.a(composer3.K(), compoundKeyHash4)) {
                    Y0.a_2.w(compoundKeyHash4, composer3, compoundKeyHash4, setIndex3);
                }
                N.d_2.Z(composer3, y0.i_2.c, materializedModifier4);
                long textColor = g0.v_2.d;
                K.h1_2.b(group.getDisplayName(), null, textColor, J0_2.U(14), null, M0.k_2.h, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer3, 200064, 3120, 120786);
                BrowserProgramInfo browserProgramInfo = (BrowserProgramInfo) entity;
                // current is read null-safely because entity may be null; with no current program
                // the NOW line is skipped.
                ProgramEntity programEntity = browserProgramInfo != null ? browserProgramInfo.current : null;
                composer3.T(751446597);
                if (programEntity != null) {
                    String concatPair = Y0.a_2.E("NOW: ", programEntity.getTitle());
                    Z.o_2 paddingEach = androidx.compose.foundation.layout.a_2.o(Z.l_2.a, 0.0f, 1, 0.0f, 0.0f, 13);
                    long colorOf = app.graphics2.L_2.d(4290308486L);
                    K.h1_2.b(concatPair, paddingEach, colorOf, J0_2.U(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer3, 3504, 3120, 120816);
                }
                composer3.p(false);
                composer3.p(true);
                ProgramEntity programEntity2 = browserProgramInfo != null ? browserProgramInfo.current : null;
                composer3.T(1660038483);
                // unitR3 records whether the bar was drawn; it stays null when there is no current
                // program.
                K4.A_2 unitR3 = null;
                if (programEntity2 == null) {
                    unitR3 = null;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The duration end minus start goes through o2.a_2.F with 1L before dividing,
                    // and the ratio (now − start) / duration goes to o2.a_2.J with bounds 0 and 1.
                    // Example: start 1,000, end 5,000, now 2,000 gives 1,000 / 4,000 = 0.25.
                    long atLeast = o2.a_2.F(programEntity2.getEndTime() - programEntity2.getStartTime(), 1L);
                    float clamp = o2.a_2.J(((float) (currentTimeMillis - programEntity2.getStartTime())) / atLeast, 0.0f, 1.0f);
                    composer3.T(751472426);
                    // The lambda handed to the bar is rebuilt only when c reports that clamp
                    // changed or the slot is empty; it returns the captured value.
                    boolean changed3 = composer3.c(clamp);
                    Object cachedLambda = composer3.K();
                    if (changed3 || cachedLambda == composerEmpty) {
                        cachedLambda = (X4.a_2) () -> Float.valueOf(clamp);
                        composer3.d0(cachedLambda);
                    }
                    X4.a_2 xLambda = (X4.a_2) cachedLambda;
                    composer3.p(false);
                    Z.o_2 modifier6 = M2.a_2.z(androidx.compose.foundation.layout.c_2.g(v.S_2.a(Z.l_2.a, 1.0f), 3), B.e_2.a(2));
                    long j = BrowserTheme.progressTrack;
                    K.H0_2.b(xLambda, modifier6, j, BrowserTheme.progressColor, 0, 0.0f, null, composer3, 3456, 112);
                    unitR3 = K4.A_2.a;
                }
                composer3.p(false);
                composer3.T(1660037853);
                // With no current program, v.o_2.a is emitted with a modifier built from the same
                // v.S_2.a and c_2.g calls the bar uses, without the clip.
                if (unitR3 == null) {
                    v.o_2.a(androidx.compose.foundation.layout.c_2.g(v.S_2.a(Z.l_2.a, 1.0f), 3), composer3, 0);
                }
                composer3.p(false);
                ProgramEntity programEntity3 = browserProgramInfo != null ? browserProgramInfo.next : null;
                composer3.T(1660062681);
                // Shown only when entity has a next program: a width-130 node padded by 10 holding
                // a 1 by 28 divider and a nested node with the "NEXT" label and title; the two
                // p(true) calls close both.
                if (programEntity3 != null) {
                    Z.o_2 sizeDp3 = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.a_2.o(Z.l_2.a, 10, 0.0f, 0.0f, 0.0f, 14), 130);
                    v.Q_2 colMeasure = v.P_2.a(new v.g_2(6), horizontalAlignment, composer3, 54);
                    int n2 = composer3.P;
                    N.m0_2 ctx2 = composer3.m();
                    Z.o_2 modifier8 = Z.a_2.d(composer3, sizeDp3);
                    composer3.X();
                    if (composer3.O_3) {
                        composer3.l(layoutNodeFactory);
                    } else {
                        composer3.g0();
                    }
                    N.d_2.Z(composer3, y0.i_2.e, colMeasure);
                    N.d_2.Z(composer3, y0.i_2.d, ctx2);
                    if (composer3.O_3 || !Y4.k_2.a(composer3.K(), n2)) {
                        Y0.a_2.w(n2, composer3, n2, setIndex3);
                    }
                    N.d_2.Z(composer3, y0.i_2.c, modifier8);
                    v.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.p(Z.l_2.a, 1), 28), g0.v_2.b(0.5f, BrowserTheme.dividerColor), appUtils), composer3, 6);
                    v.w_2 rowMeasure2 = v.u_2.a(v.j_2.c, verticalAlignment, composer3, 0);
                    int n3 = composer3.P;
                    N.m0_2 ctx3 = composer3.m();
                    Z.o_2 modifier9 = Z.a_2.d(composer3, Z.l_2.a);
                    composer3.X();
                    if (composer3.O_3) {
                        composer3.l(layoutNodeFactory);
                    } else {
                        composer3.g0();
                    }
                    N.d_2.Z(composer3, y0.i_2.e, rowMeasure2);
                    N.d_2.Z(composer3, y0.i_2.d, ctx3);
                    if (composer3.O_3 || !Y4.k_2.a(composer3.K(), n3)) {
                        Y0.a_2.w(n3, composer3, n3, setIndex3);
                    }
                    N.d_2.Z(composer3, y0.i_2.c, modifier9);
                    K.h1_2.b("NEXT", null, BrowserTheme.subtleColor, J0_2.U(9), null, M0.k_2.i, null, J0_2.T(0.5d), null, null, 0L, 0, false, 0, 0, null, null, composer3, 12782982, 0, 130898);
                    K.h1_2.b(programEntity3.getTitle(), null, BrowserTheme.textColor, J0_2.U(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer3, 3456, 3120, 120818);
                    composer3.p(true);
                    composer3.p(true);
                }
                composer3.p(false);
                // Closes the outer card node opened for the whole variant 2 body.
                composer3.p(true);
                return K4.A_2.a;
        }
    }
}
