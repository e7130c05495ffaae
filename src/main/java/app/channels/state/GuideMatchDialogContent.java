/*
 * Renders the guide-matching dialog in one of two modes picked by the mode field. Mode 0 lays out
 * a column with headings, the channel's name, a search text field, an optional hint control, a
 * status area that depends on query length and candidate count, a row of paging controls built
 * around onPageChange, and a final control given onConfirm. Any other mode passes a mode-0 copy of
 * this object, wrapped by V.c_2.b, into Z0_2.a, then hands a cached RefreshGuideSuspend to N.d_2.f
 * keyed on the channel id. All fields are final and come from the constructor.
 */
package app.channels.state;

import C.h0_2;
import C.i0_2;

import K.L0_2;
import K.Z0_2;
import K.h1_2;
import K.m1_2;
import K.n1_2;

import N.V0;
import N.m0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.syrora.data.db.entity.ChannelEntity;

import java.util.List;

import app.textinput2.J0_2;

public final class GuideMatchDialogContent implements X4.e_2 {

    /**
     * 0 renders the body directly; any other value wraps a mode-0 copy.
     */
    public final int mode;

    public final ChannelEntity channel;

    public final J0_2 searchText;

    /**
     * Chooses the status text and, when it holds exactly 50 entries, enables the next-page
     * control.
     */
    public final List guideCandidates;

    /**
     * Focus modifier for the text field, also captured by RefreshGuideSuspend.
     */
    public final e0.p_2 modifier;

    /**
     * Under two characters, it shows the typing prompt and hides the paging row.
     */
    public final String query;

    public final X4.c_2 onQueryChange;

    /**
     * When non-null, adds an L0_2.g call that gets onDismiss and content built from allRegions and
     * this text.
     */
    public final String emptyHint;

    public final X4.a_2 onDismiss;

    public final X4.c_2 onGuideSelect;

    /**
     * Only its nullness and identity matter here: null hides the paging row, and it is a change
     * key for, and an argument to, the list callback.
     */
    public final List searchResults;

    public final X4.a_2 onConfirm;

    /**
     * Focus modifier of the final control, also handed to the keyboard action.
     */
    public final e0.p_2 fieldModifier;

    /**
     * Handed to both the keyboard action and the list callback.
     */
    public final e0.p_2 itemModifier;

    public final boolean allRegions;

    public final X4.c_2 onPageChange;

    public final int searchPage;

    /**
     * The second-to-last argument is searchPage and the last is mode; the non-zero mode rebuilds
     * this object with mode 0 and every field passed through unchanged.
     */
    public GuideMatchDialogContent(ChannelEntity channelEntity, J0_2 searchText, List list, e0.p_2 focusRequester, String str, X4.c_2 oneArgFunction, String str2, X4.a_2 function0, X4.c_2 oneArgFunction2, List list2, X4.a_2 function02, e0.p_2 focusRequester2, e0.p_2 focusRequester3, boolean z, X4.c_2 oneArgFunction3, int i2, int i3) {
        this.mode = i3;
        this.channel = channelEntity;
        this.searchText = searchText;
        this.guideCandidates = list;
        this.modifier = focusRequester;
        this.query = str;
        this.onQueryChange = oneArgFunction;
        this.emptyHint = str2;
        this.onDismiss = function0;
        this.onGuideSelect = oneArgFunction2;
        this.searchResults = list2;
        this.onConfirm = function02;
        this.fieldModifier = focusRequester2;
        this.itemModifier = focusRequester3;
        this.allRegions = z;
        this.onPageChange = oneArgFunction3;
        this.searchPage = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    N.p_2 composer = (N.p_2) obj;
                    // When the low two bits of the second argument equal 2 and composer.B() is
                    // true, the whole body is skipped through composer.O().
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        Z.l_2 modifierCompanion = Z.l_2.a;
                        Z.o_2 columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifierCompanion,
                                1.0F), 0.0F, 460, 1), 20);
                        v.w_2 columnPolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
                        int keyHash = composer.P;
                        m0_2 localMap = composer.m();
                        Z.o_2 materialized = Z.a_2.d(composer, columnModifier);
                        y0.j_2.c.getClass();
                        y0.n_2 nodeFactory = y0.i_2.b;
                        // Opens the column node: with composer.O_3 set, the node comes from
                        // nodeFactory, otherwise g0() is called; the closing composer.p(true) is
                        // the last call of this branch.
                        composer.X();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        y0.h_2 setPolicy = y0.i_2.e;
                        // Policy, local map, key hash and materialized modifier are applied in
                        // this order through setters read from y0.i_2; the key-hash setter runs
                        // only when O_3 is set or the cached value differs from keyHash.
                        N.d_2.Z(composer, setPolicy, columnPolicy);
                        y0.h_2 setLocalMap = y0.i_2.d;
                        N.d_2.Z(composer, setLocalMap, localMap);
                        y0.h_2 setKeyHash = y0.i_2.f;
                        if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                            Y0.a_2.w(keyHash, composer, keyHash, setKeyHash);
                        }
                        y0.h_2 setModifier = y0.i_2.c;
                        N.d_2.Z(composer, setModifier, materialized);
                        V0 localTypography = n1_2.a;
                        h1_2.b("Choose programme guide", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, ((m1_2) composer.k(localTypography)).g, composer, 6, 0, 65534);
                        h1_2.b(this.channel.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((m1_2) composer.k(localTypography)).h, composer, 0, 0, 65534);
                        h1_2.b("Link this stream to its programme schedule. This does not change its name, logo, or playback.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((m1_2) composer.k(localTypography)).l, composer, 6, 0, 65534);
                        // One spacing of 8 is shared by the three spacers and the paging row's
                        // gap.
                        float spacing = 8;
                        v.c_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, spacing));
                        i0_2 keyboardOptions = new i0_2(0, 7, null, 119);
                        // Every composer.T call in this body is matched by composer.p(false) on
                        // the same path; each cached-callback block and each status branch opens
                        // and closes its own.
                        composer.T(-1064921514);
                        J0_2 keyboard = this.searchText;
                        boolean keyboardChanged = composer.f(keyboard);
                        List candidates = this.guideCandidates;
                        boolean zChanged = keyboardChanged | composer.h(candidates);
                        // The value from composer.K() is reused unless keyboard or candidates
                        // changed or it is the empty marker N.l_2.a; in that case a new
                        // KeyboardDoneAction is built and passed to composer.d0.
                        Object objV = composer.K();
                        N.V_2 emptySlot = N.l_2.a;
                        e0.p_2 confirmFocus = this.fieldModifier;
                        e0.p_2 itemFocus = this.itemModifier;
                        if (zChanged || objV == emptySlot) {
                            objV = new C4.KeyboardDoneAction(keyboard, candidates, itemFocus, confirmFocus, 1);
                            composer.d0(objV);
                        }
                        X4.c_2 oneArgFunction = (X4.c_2) objV;
                        composer.p(false);
                        h0_2 keyboardActions = new h0_2(oneArgFunction, null, null, 62);
                        Z.o_2 modifierFocusRequester = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F),
                                this.modifier);
                        V.b_2 composableLambda = ButtonComposables.searchGuideLabelButton;
                        String currentQuery = this.query;
                        // The field shows query, reports edits through onQueryChange and carries
                        // the focus modifier built from the modifier field.
                        app.pin.TextFieldKt.TextField(currentQuery, this.onQueryChange, modifierFocusRequester, false, false, true, composableLambda, null, null, false, null,
                                keyboardOptions, keyboardActions, true, null, null, composer, 1769472, 3120, 51096);
                        h1_2.b("Press OK to type. Choose the same region/feed.", null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer.k(localTypography)).l, composer, 6, 0, 65534);
                        composer.T(-1064907053);
                        String hint = this.emptyHint;
                        if (hint != null) {
                            V.b_2 composableLambdaB = V.c_2.b(-179135950, new app.connection2.ActionButtonContent(this.allRegions, hint, 2), composer);
                            L0_2.g(this.onDismiss, null, false, null, null, null, null, null, null, composableLambdaB, composer, 805306368, 510);
                        }
                        composer.p(false);
                        v.c_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, spacing));
                        // Three cases are checked in order: a query under two characters shows the
                        // prompt, then an empty candidate list shows the no-match text, otherwise
                        // the list is shown. For example, query "b" always gets the prompt, even
                        // with candidates present.
                        int length = currentQuery.length();
                        List results = this.searchResults;
                        if (length < 2) {
                            composer.T(-1064896848);
                            h1_2.b("Enter at least two letters to find a guide.", null, 0L, 0L, null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                            composer.p(false);
                        } else if (candidates.isEmpty()) {
                            composer.T(-1064893756);
                            h1_2.b("No matching guide IDs found in this playlist. Try another name.", null, 0L, 0L,
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                            composer.p(false);
                        } else {
                            composer.T(1348181788);
                            h1_2.b("Select the correct schedule:", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                    0, false, 0, 0, null, ((m1_2) composer.k(localTypography)).l, composer, 6, 0, 65534);
                            // The weight is the constant 1.0, so this check never throws.
                            if (!(1.0F > 0.0)) {
                                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                            }
                            Z.o_2 weightModifier = androidx.compose.foundation.layout.c_2.i(new LayoutWeightElement(o2.a_2.G(1.0F,
                                    Float.MAX_VALUE), false), 0.0F, 180, 1);
                            composer.T(-1064882744);
                            boolean candidatesChanged = composer.h(candidates);
                            X4.c_2 onSelect = this.onGuideSelect;
                            // The list callback is rebuilt when candidates, onGuideSelect or
                            // results change, or when nothing is cached yet.
                            boolean zChanged2 = candidatesChanged | composer.f(onSelect) | composer.h(results);
                            Object objV2 = composer.K();
                            if (zChanged2 || objV2 == emptySlot) {
                                objV2 = new A4.UiActionLambda(candidates, onSelect, itemFocus, results, 11);
                                composer.d0(objV2);
                            }
                            X4.c_2 oneArgFunction2 = (X4.c_2) objV2;
                            composer.p(false);
                            app.diagnostics.CrashReportKt.ModalBottomSheetHost(weightModifier, null, null, false, null, null, null, false, oneArgFunction2, composer, 0, 254);
                            // Closes the list branch's outer T(1348181788) group.
                            composer.p(false);
                        }
                        v.c_2.b(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, spacing));
                        composer.T(-1064832911);
                        // The paging row needs a non-null results list and at least two query
                        // characters; the candidate count does not hide it.
                        if (results != null && currentQuery.length() >= 2) {
                            // Row node opened with the same X() and setter sequence as the column;
                            // the composer.p(true) after the next-page control closes it.
                            v.Q_2 rowPolicy = v.P_2.a(new v.g_2(spacing), Z.b_2.m, composer, 6);
                            int rowKeyHash = composer.P;
                            m0_2 rowLocalMap = composer.m();
                            Z.o_2 rowMaterialized = Z.a_2.d(composer, modifierCompanion);
                            composer.X();
                            if (composer.O_3) {
                                composer.l(nodeFactory);
                            } else {
                                composer.g0();
                            }
                            N.d_2.Z(composer, setPolicy, rowPolicy);
                            N.d_2.Z(composer, setLocalMap, rowLocalMap);
                            if (composer.O_3 || !Y4.k_2.a(composer.K(), rowKeyHash)) {
                                Y0.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            N.d_2.Z(composer, setModifier, rowMaterialized);
                            composer.T(-1353268432);
                            X4.c_2 pageChange = this.onPageChange;
                            boolean zChanged3 = composer.f(pageChange);
                            Object objV3 = composer.K();
                            if (zChanged3 || objV3 == emptySlot) {
                                // The two paging callbacks differ only in FilterCallback's first
                                // argument, 24 for previous and 25 for next, and each is cached
                                // separately, keyed on onPageChange alone.
                                objV3 = new C4.FilterCallback(24, pageChange);
                                composer.d0(objV3);
                            }
                            X4.a_2 function0 = (X4.a_2) objV3;
                            composer.p(false);
                            // Enabled only when searchPage is above 0, so page 0 disables it and
                            // page 1 enables it.
                            L0_2.g(function0, null, this.searchPage > 0, null, null, null, null, null, null, ButtonComposables.previousGuidesButton, composer, 805306368, 506);
                            composer.T(-1353264625);
                            boolean zChanged4 = composer.f(pageChange);
                            Object objV4 = composer.K();
                            if (zChanged4 || objV4 == emptySlot) {
                                objV4 = new C4.FilterCallback(25, pageChange);
                                composer.d0(objV4);
                            }
                            X4.a_2 function02 = (X4.a_2) objV4;
                            composer.p(false);
                            // Enabled only for exactly 50 candidates; for example, 50 enables it,
                            // while 49 or 51 do not.
                            L0_2.g(function02, null, candidates.size() == 50, null, null, null, null, null, null, ButtonComposables.nextGuidesButton, composer, 805306368,
                                    506);
                            composer.p(true);
                            h1_2.b("Searches this source's XMLTV catalogue. Refresh Guide to import guide names.", null,
                                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    ((m1_2) composer.k(localTypography)).l, composer, 6, 0, 65534);
                        }
                        // Closes the T(-1064832911) group whether or not the row was emitted.
                        composer.p(false);
                        Z.o_2 modifierFocusRequester2 = androidx.compose.ui.focus.a_2.b(modifierCompanion, confirmFocus);
                        V.b_2 composableLambda2 = ButtonComposables.cancelOutlinedButton;
                        // The final L0_2.g call gets onConfirm, the focus modifier built from
                        // fieldModifier and cancelOutlinedButton as content.
                        L0_2.g(this.onConfirm, modifierFocusRequester2, false, null, null, null, null, null, null, composableLambda2, composer, 805306368, 508);
                        // Closes the column node opened by composer.X().
                        composer.p(true);
                    }
                    return K4.A_2.a;
                }
            default:
                {
                    N.p_2 composer2 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                        composer2.O();
                    } else {
                        B.d_2 shapeRoundedShape = B.e_2.a(16);
                        long j = ((K.O_2) composer2.k(K.Q_2.a)).p;
                        List list = this.guideCandidates;
                        X4.c_2 oneArgFunction5 = this.onPageChange;
                        int i2 = this.searchPage;
                        // Passes a mode-0 copy, wrapped by V.c_2.b, into Z0_2.a together with
                        // B.e_2.a(16) and the long read through composer2.k(K.Q_2.a).
                        Z0_2.a(null, shapeRoundedShape, j, 0L, 0.0F, 0.0F, null,
                                V.c_2.b(549169455,
                                new GuideMatchDialogContent(this.channel, this.searchText, list, this.modifier, this.query, this.onQueryChange, this.emptyHint, this.onDismiss, this.onGuideSelect, this.searchResults, this.onConfirm, this.fieldModifier, this.itemModifier, this.allRegions, oneArgFunction5, i2, 0), composer2), composer2,
                                12582912, 121);
                        // The channel id is the key handed to N.d_2.f. The RefreshGuideSuspend is
                        // built only when the cached value is the empty marker, with no change
                        // check, so it keeps the first modifier seen.
                        String id = this.channel.getId();
                        composer2.T(913148227);
                        Object objV5 = composer2.K();
                        if (objV5 == N.l_2.a) {
                            objV5 = new RefreshGuideSuspend(this.modifier, null);
                            composer2.d0(objV5);
                        }
                        X4.e_2 twoArgFunction = (X4.e_2) objV5;
                        composer2.p(false);
                        N.d_2.f(composer2, twoArgFunction, id);
                    }
                    return K4.A_2.a;
                }
        }
    }
}
