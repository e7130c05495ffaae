/*
 * Shows a single string in one of twelve branches, picked by the integer kind stored at
 * construction. f takes a composer and an integer flags value. Every branch first tests whether
 * the low two bits of that value equal 2 and composer.B() holds; if so it calls O() and emits
 * nothing, otherwise it calls h1_2.b with text built from the string. Kinds 5 and 10 also build a
 * container node around their children with the same X, l-or-g0, Z and p(true) sequence. Every
 * branch returns the same value, K4.A_2.a.
 */
package app.ui.library;

import app.billing.PlayBillingHelpers;
import app.pin.DiagnosticsScreenKt;

import K.h1_2;
import K.m1_2;
import K.n1_2;

import com.google.android.gms.internal.play_billing.J0_2;

import java.util.Iterator;
import java.util.List;

public final class MessageContent implements X4.e_2 {
    /**
     * Selects the branch in f; values 0 to 10 each have a case, and anything else, negative
     * included, takes the default message.
     */
    public final int switching_field;
    /**
     * The only data input; every branch reads it, either directly or through the str local.
     */
    public final String text;

    public MessageContent(String str, int i) {
        this.switching_field = i;
        this.text = str;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        String str = this.text;
        // modifierCompanion is the value padded through a_2.l or a_2.k in several branches; unit
        // is what every branch returns.
        Z.l_2 modifierCompanion = Z.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        switch (this.switching_field) {
            case 0:
                {
                    N.p_2 composer = (N.p_2) obj;
                    // Worked bits: a flags value of 6 gives 6 & 3 = 2, so the branch then depends
                    // on composer.B(); a value of 7 gives 3 and always reaches the drawing code.
                    // The same test opens every case below.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        // The return hint is appended here, so callers pass only the message;
                        // "Timeout" becomes "Timeout\nPress Back to return", drawn at size 16 with
                        // weight M0.k_2.g and padding values 18 and 14.
                        String message = str.concat("\nPress Back to return");
                        long color = g0.v_2.d;
                        long fontSize = J0_2.U(16);
                        M0.k_2 fontWeight = M0.k_2.g;
                        h1_2.b(message, androidx.compose.foundation.layout.a_2.l(modifierCompanion, 18, 14), color, fontSize, null, fontWeight, null, 0L, null,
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
                        // Kinds 1, 3, 6, 7 and 9 make this same call with the text and every other
                        // option at its default; only the kind number separates them.
                        h1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0,
                                0, 131070);
                    }
                    return unit;
                }
            case 2:
                {
                    N.p_2 composer3 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer3.B()) {
                        composer3.O();
                    } else {
                        // The shown name comes from g5.n_2.V0 given '/' and the text in both its
                        // first and third arguments, after which every underscore becomes a space;
                        // if V0 returns "live_sports" the label reads "live sports".
                        String name = g5.n_2.V0(str, '/', str).replace('_', ' ');
                        Y4.k_2.e("replace(...)", name);
                        h1_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0,
                                0, 131070);
                    }
                    return unit;
                }
            case 3:
                {
                    N.p_2 composer4 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer4.B()) {
                        composer4.O();
                    } else {
                        h1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0,
                                0, 131070);
                    }
                    return unit;
                }
            case 4:
                {
                    N.p_2 composer5 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer5.B()) {
                        composer5.O();
                    } else {
                        // Smaller than kind 0 and with weight M0.k_2.h instead of M0.k_2.g;
                        // padding values here are 16 and 12, and the colour is the same g0.v_2.d.
                        long fontSize = J0_2.U(13);
                        M0.k_2 fontWeight = M0.k_2.h;
                        long color = g0.v_2.d;
                        Z.o_2 padding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16, 12);
                        h1_2.b(text, padding, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5,
                                200112, 0, 131024);
                    }
                    return unit;
                }
            case 5:
                {
                    N.p_2 composer6 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer6.B()) {
                        composer6.O();
                    } else {
                        // Kind 5 stacks a fixed heading above the text inside a container padded
                        // by 24, with v.g_2(12) given for spacing; both children are emitted
                        // between X() and p(true).
                        Z.o_2 paddingAll = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 24);
                        v.b_2 arrangement = v.j_2.a;
                        v.w_2 measurePolicy = v.u_2.a(new v.g_2(12), Z.b_2.o, composer6, 6);
                        int compoundKeyHash = composer6.P;
                        N.m0_2 localScope = composer6.m();
                        Z.o_2 materialized = Z.a_2.d(composer6, paddingAll);
                        y0.j_2.c.getClass();
                        y0.n_2 nodeFactory = y0.i_2.b;
                        composer6.X();
                        // O_3 decides whether a node is created from nodeFactory through l or the
                        // current one is kept through g0; both paths then set the same values
                        // below.
                        if (composer6.O_3) {
                            composer6.l(nodeFactory);
                        } else {
                            composer6.g0();
                        }
                        N.d_2.Z(composer6, y0.i_2.e, measurePolicy);
                        N.d_2.Z(composer6, y0.i_2.d, localScope);
                        y0.h_2 setCompositeKeyHash = y0.i_2.f;
                        // The key hash is set only when O_3 is true or K() no longer equals
                        // compoundKeyHash, so repeat passes with an unchanged hash skip the call.
                        if (composer6.O_3 || !Y4.k_2.a(composer6.K(), compoundKeyHash)) {
                            PlayBillingHelpers.setAndBind(compoundKeyHash, composer6, compoundKeyHash, setCompositeKeyHash);
                        }
                        N.d_2.Z(composer6, y0.i_2.c, materialized);
                        long color = g0.v_2.d;
                        // The heading is fixed text at size 24 with weight M0.k_2.i; the caller's
                        // text follows at size 20 in the same colour with no weight given.
                        h1_2.b("Playback could not start", null, color, J0_2.U(24), null, M0.k_2.i, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer6, 200070, 0, 131026);
                        long fontSize = J0_2.U(20);
                        h1_2.b(text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6,
                                3456, 0, 131058);
                        composer6.p(true);
                    }
                    return unit;
                }
            case 6:
                {
                    N.p_2 composer7 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer7.B()) {
                        composer7.O();
                    } else {
                        h1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0,
                                0, 131070);
                    }
                    return unit;
                }
            case 7:
                {
                    N.p_2 composer8 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer8.B()) {
                        composer8.O();
                    } else {
                        h1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0,
                                0, 131070);
                    }
                    return unit;
                }
            case 8:
                {
                    N.p_2 composer9 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer9.B()) {
                        composer9.O();
                    } else {
                        // Like kind 4 at size 13 in the same colour, but with padding values 14
                        // and 8 and no weight argument.
                        long color = g0.v_2.d;
                        long fontSize = J0_2.U(13);
                        Z.o_2 padding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 14, 8);
                        h1_2.b(text, padding, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9,
                                3504, 0, 131056);
                    }
                    return unit;
                }
            case 9:
                {
                    N.p_2 composer10 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer10.B()) {
                        composer10.O();
                    } else {
                        h1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0,
                                0, 131070);
                    }
                    return unit;
                }
            case 10:
                {
                    N.p_2 composer11 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer11.B()) {
                        composer11.O();
                    } else {
                        // Kind 10 builds a container padded by 16 that holds a fixed title styled
                        // from composer.k(n1_2.a).h. A gap follows, made by v.c_2.b with c_2.g(8),
                        // and then one KeyValueRow for each line that splits into a key and a
                        // value.
                        Z.o_2 paddingAll = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16);
                        v.w_2 measurePolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer11, 0);
                        int compoundKeyHash = composer11.P;
                        N.m0_2 localScope = composer11.m();
                        Z.o_2 materialized = Z.a_2.d(composer11, paddingAll);
                        y0.j_2.c.getClass();
                        y0.n_2 nodeFactory = y0.i_2.b;
                        composer11.X();
                        if (composer11.O_3) {
                            composer11.l(nodeFactory);
                        } else {
                            composer11.g0();
                        }
                        N.d_2.Z(composer11, y0.i_2.e, measurePolicy);
                        N.d_2.Z(composer11, y0.i_2.d, localScope);
                        y0.h_2 setCompositeKeyHash = y0.i_2.f;
                        if (composer11.O_3 || !Y4.k_2.a(composer11.K(), compoundKeyHash)) {
                            PlayBillingHelpers.setAndBind(compoundKeyHash, composer11, compoundKeyHash, setCompositeKeyHash);
                        }
                        N.d_2.Z(composer11, y0.i_2.c, materialized);
                        h1_2.b("Live Playback", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, ((m1_2) composer11.k(n1_2.a)).h, composer11, 6, 0, 65534);
                        v.c_2.b(composer11, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 8));
                        composer11.T(8211623);
                        // Each "key: value" line becomes a row; other lines are skipped
                        Iterator iterator = g5.n_2.I0(str).iterator();
                        while (iterator.hasNext()) {
                            // R0 gets the separator ": " and the numbers 2 and 2. Only a result of
                            // exactly two parts makes a row, so "Codec: h264" shows key "Codec"
                            // and value "h264", while "Buffering" alone adds nothing.
                            List parts = g5.n_2.R0((String) iterator.next(), new String[]{": "}, 2, 2);
                            // T and the matching p(false) run on every pass, whether or not a row
                            // is drawn, so each pass pairs one T with one p(false).
                            composer11.T(8214887);
                            if (parts.size() == 2) {
                                DiagnosticsScreenKt.KeyValueRow((String) parts.get(0), (String) parts.get(1), composer11, 0);
                            }
                            composer11.p(false);
                        }
                        // This p(false) answers T(8211623) from before the loop, and p(true) comes
                        // last, as in kind 5.
                        composer11.p(false);
                        composer11.p(true);
                    }
                    return unit;
                }
            default:
                {
                    N.p_2 composer12 = (N.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer12.B()) {
                        composer12.O();
                    } else {
                        // The text is wrapped in quotes and followed by the advice sentence; a
                        // text of Derby gives "\"Derby\" could not be matched..." with the rest of
                        // the sentence after it.
                        h1_2.b(PlayBillingHelpers.appendAndBuild(new StringBuilder("\""), str,
                                "\" could not be matched safely in the current sources. Try searching the library directly if you expect it to be available."),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0,
                                0, 131070);
                    }
                    return unit;
                }
        }
    }
}
