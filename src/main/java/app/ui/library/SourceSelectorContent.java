/*
 * Lays out source-selection pieces in one of three kinds: a counter for the current source, an
 * icon row with an optional label, and a list row with an optional image, a title and a lock
 * badge. Two constructors fill the same three fields. One is general; the other fixes kind 0 and
 * takes an index state and a sources state. f copies the fields into locals and casts them per
 * kind, so each kind needs the field types it expects. Every kind draws nothing when the low two
 * bits of the flags equal 2 and composer.B() holds.
 */
package app.ui.library;

import app.billing.PlayBillingHelpers;
import app.text.TextConcat;
import app.theme.ThemeColors;
import app.ui.image.ImageLoaderKt;

import K.h1_2;

import N.U0_2;

import com.google.android.gms.internal.play_billing.J0_2;

import java.util.List;

public final class SourceSelectorContent implements X4.e_2 {
    /**
     * 0 shows the counter, 1 the icon row, and any other value the list row.
     */
    public final int switching_field;
    public final Object first;
    /**
     * By kind, first holds the index state, the icon or the image URL, and second holds the
     * sources state, the label or the title. The general constructor stores a String in second, so
     * kind 0 must come from the other constructor or its cast to N.b0_2 fails.
     */
    public final Object second;
    /**
     * Kind 0 reads it as the long counter form, kind 1 as showing the label text, and other kinds
     * as locked, which dims the title and adds the badge.
     */
    public final boolean flag;

    public SourceSelectorContent(int i, Object obj, String str, boolean z) {
        this.switching_field = i;
        this.first = obj;
        this.second = str;
        this.flag = z;
    }

    /**
     * Always builds kind 0, the only kind that reads these two state types.
     */
    public SourceSelectorContent(boolean flag, N.f0_2 indexState, N.b0_2 sourcesState) {
        this.switching_field = 0;
        this.flag = flag;
        this.first = indexState;
        this.second = sourcesState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Z.l_2 modifierCompanion = Z.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        boolean z = this.flag;
        Object second = this.second;
        Object first = this.first;
        switch (this.switching_field) {
            case 0:
                {
                    N.p_2 composer = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        U0_2 sourcesState = (N.b0_2) second;
                        N.f0_2 indexState = (N.f0_2) first;
                        // The index from f() is shown plus one. With f() at 0 and three sources
                        // the short form is "1/3", and the long form passes 1, 3 and the pieces
                        // "Source ", "/" and " - Left/Right switch source" to TextConcat.join.
                        // With no sources and index 0 the short form reads "1/0".
                        String str = z
                                ? TextConcat.join(indexState.f() + 1, ((List) sourcesState.getValue()).size(), "Source ", "/",
                                " - Left/Right switch source") : indexState.f() + 1 + "/" + ((List) sourcesState.getValue()).size();
                        long color = g0.v_2.d;
                        long fontSize = J0_2.U(14);
                        M0.k_2 fontWeight = M0.k_2.g;
                        h1_2.b(str, androidx.compose.foundation.layout.a_2.l(modifierCompanion, 14, 8), color, fontSize, null, fontWeight, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                    }
                    return unit;
                }
            case 1:
                {
                    N.p_2 composer2 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                        composer2.O();
                    } else {
                        Z.l_2 companion = Z.l_2.a;
                        float startPadding = 12;
                        // startPadding is shared with the label's start offset below, so changing
                        // it moves both.
                        Z.o_2 rowModifier = androidx.compose.foundation.layout.a_2.l(companion, startPadding, 10);
                        v.Q_2 measurePolicy = v.P_2.a(v.j_2.a, Z.b_2.m, composer2, 0);
                        int compoundKeyHash = composer2.P;
                        N.m0_2 localScope = composer2.m();
                        Z.o_2 materialized = Z.a_2.d(composer2, rowModifier);
                        y0.j_2.c.getClass();
                        y0.n_2 nodeFactory = y0.i_2.b;
                        composer2.X();
                        if (composer2.O_3) {
                            composer2.l(nodeFactory);
                        } else {
                            composer2.g0();
                        }
                        N.d_2.Z(composer2, y0.i_2.e, measurePolicy);
                        N.d_2.Z(composer2, y0.i_2.d, localScope);
                        y0.h_2 setCompositeKeyHash = y0.i_2.f;
                        if (composer2.O_3 || !Y4.k_2.a(composer2.K(), compoundKeyHash)) {
                            PlayBillingHelpers.setAndBind(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash);
                        }
                        N.d_2.Z(composer2, y0.i_2.c, materialized);
                        Z.o_2 iconModifier = androidx.compose.foundation.layout.c_2.m(companion, 20);
                        m0.f_2 icon = (m0.f_2) first;
                        String label = (String) second;
                        // The label goes to K.f0_2.a whether or not flag shows it as text; the
                        // icon modifier comes from c_2.m with 20.
                        K.f0_2.a(icon, label, iconModifier, 0L, composer2, 384, 8);
                        composer2.T(415973733);
                        // T(415973733) and p(false) surround the optional label, so the same pair
                        // of calls runs with flag true or false.
                        if (z) {
                            h1_2.b(label, androidx.compose.foundation.layout.a_2.o(companion, startPadding, 0.0F, 0.0F, 0.0F, 14), 0L, 0L,
                                    null, M0.k_2.i, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer2, 196656,
                                    3072, 122844);
                        }
                        composer2.p(false);
                        composer2.p(true);
                    }
                    return unit;
                }
            default:
                {
                    N.p_2 composer3 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer3.B()) {
                        composer3.O();
                    } else {
                        // The list row is padded by 6 through a_2.m, and its children use v.g_2(8)
                        // with Z.b_2.n.
                        Z.o_2 rowModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 6, 0.0F, 2);
                        v.b_2 arrangement = v.j_2.a;
                        v.Q_2 measurePolicy = v.P_2.a(new v.g_2(8), Z.b_2.n, composer3, 54);
                        int compoundKeyHash = composer3.P;
                        N.m0_2 localScope = composer3.m();
                        Z.o_2 materialized = Z.a_2.d(composer3, rowModifier);
                        y0.j_2.c.getClass();
                        y0.n_2 nodeFactory = y0.i_2.b;
                        composer3.X();
                        if (composer3.O_3) {
                            composer3.l(nodeFactory);
                        } else {
                            composer3.g0();
                        }
                        N.d_2.Z(composer3, y0.i_2.e, measurePolicy);
                        N.d_2.Z(composer3, y0.i_2.d, localScope);
                        y0.h_2 setCompositeKeyHash = y0.i_2.f;
                        if (composer3.O_3 || !Y4.k_2.a(composer3.K(), compoundKeyHash)) {
                            PlayBillingHelpers.setAndBind(compoundKeyHash, composer3, compoundKeyHash, setCompositeKeyHash);
                        }
                        N.d_2.Z(composer3, y0.i_2.c, materialized);
                        composer3.T(-2128794435);
                        String imageUrl = (String) first;
                        String title = (String) second;
                        // A null imageUrl leaves out the image sized 36 with corner value 4, so
                        // the title comes first in the row; T(-2128794435) and p(false) run either
                        // way.
                        if (imageUrl != null) {
                            ImageLoaderKt.AsyncImage(imageUrl, title, M2.a_2.z(androidx.compose.foundation.layout.c_2.m(modifierCompanion, 36), B.e_2.a(4)),
                                    w0.i_2.b, composer3, 1572864);
                        }
                        composer3.p(false);
                        long fontSize = J0_2.U(13);
                        M0.k_2 fontWeight = M0.k_2.g;
                        // Dim the title while locked
                        long color = g0.v_2.b(z ? 0.5F : 1.0F, ThemeColors.textColor);
                        h1_2.b(title, v.S_2.a(modifierCompanion, 1.0F), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                                null, composer3, 199680, 3120, 120784);
                        // The badge comes after the title inside its own T and p(false) pair,
                        // which runs in both states; its colour value is passed to L_2.d as given,
                        // at size 10 with weight M0.k_2.i.
                        composer3.T(-2128768490);
                        if (z) {
                            h1_2.b("LOCKED", null, app.graphics2.L_2.d(4288585374L), J0_2.U(10), null, M0.k_2.i, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer3, 200070, 0, 131026);
                        }
                        composer3.p(false);
                        composer3.p(true);
                    }
                    return unit;
                }
        }
    }
}
