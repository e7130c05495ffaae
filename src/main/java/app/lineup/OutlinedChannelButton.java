/*
 * Builds the inside of an outlined button for a RegionalChannel as a column node. The column holds
 * the channel name, then the guide name looked up in guideNames by the channel's playlist id when
 * one exists. Kind 0 uses the bare modifier. Any other kind passes a modifier built with fraction
 * 1.0F and adds a third line that shows the linked guide id or notes that none is linked. Both
 * branches create or reuse the column node, apply columnPolicy, the locals, the key hash and the
 * modifier to it, then emit the text children.
 */
package app.lineup;

import app.regional.RegionalChannel;

import K.h1_2;
import K.m1_2;
import K.n1_2;

import N.m0_2;

import java.util.Map;

public final class OutlinedChannelButton implements X4.f_2 {
    /**
     * 0 selects the two-line layout; any other value selects the three-line layout with the guide
     * link.
     */
    public final int kind;
    public final RegionalChannel channel;
    /**
     * Keyed by playlist id; its values are read as String guide names.
     */
    public final Map guideNames;

    public OutlinedChannelButton(RegionalChannel channel, Map guideNames, int kind) {
        this.kind = kind;
        this.channel = channel;
        this.guideNames = guideNames;
    }

    @Override public final Object e(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                v.S_2 $this$OutlinedButton = (v.S_2) p0;
                N.p_2 composer = (N.p_2) p1;
                int i = ((Number) p2).intValue();
                Y4.k_2.f("$this$OutlinedButton", $this$OutlinedButton);
                // The content is emitted unless (i & 17) is 16 and composer.B() holds: for i = 16
                // it depends on composer.B(), while i = 0 or i = 17 always emits.
                if ((i & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // column node holding the channel name and, when known, its guide name
                    Z.l_2 companion = Z.l_2.a;
                    v.w_2 columnPolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
                    int keyHash = composer.P;
                    m0_2 locals = composer.m();
                    Z.o_2 modifier = Z.a_2.d(composer, companion);
                    y0.n_2 constructor = y0.i_2.b;
                    composer.X();
                    // When composer.O_3 is set, the node comes from constructor; otherwise
                    // composer.g0() is called instead.
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, y0.i_2.e, columnPolicy);
                    N.d_2.Z(composer, y0.i_2.d, locals);
                    y0.h_2 setKeyHash = y0.i_2.f;
                    // The key hash is written whenever composer.O_3 is set or the stored value
                    // differs from keyHash, so an unchanged hash on a reused node is not written
                    // again.
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                        Y0.a_2.w(keyHash, composer, keyHash, setKeyHash);
                    }
                    N.d_2.Z(composer, y0.i_2.c, modifier);
                    RegionalChannel channel = this.channel;
                    h1_2.b(channel.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    // A playlist id with no entry yields null, and the guide-name line is left
                    // out.
                    String guideName = (String) this.guideNames.get(channel.playlistId);
                    composer.T(176299110);
                    if (guideName != null) {
                        h1_2.b(guideName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer.k(n1_2.a)).o, composer, 0, 0, 65534);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return K4.A_2.a;
            }
            default: {
                v.S_2 $this$OutlinedButton = (v.S_2) p0;
                N.p_2 composer = (N.p_2) p1;
                int i = ((Number) p2).intValue();
                Y4.k_2.f("$this$OutlinedButton", $this$OutlinedButton);
                if ((i & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // Unlike kind 0, the column modifier starts from a fraction of 1.0F instead of
                    // the bare companion.
                    Z.o_2 filledModifier = androidx.compose.foundation.layout.c_2.e(Z.l_2.a, 1.0F);
                    v.w_2 columnPolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
                    int keyHash = composer.P;
                    m0_2 locals = composer.m();
                    Z.o_2 modifier = Z.a_2.d(composer, filledModifier);
                    y0.n_2 constructor = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, y0.i_2.e, columnPolicy);
                    N.d_2.Z(composer, y0.i_2.d, locals);
                    y0.h_2 setKeyHash = y0.i_2.f;
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                        Y0.a_2.w(keyHash, composer, keyHash, setKeyHash);
                    }
                    N.d_2.Z(composer, y0.i_2.c, modifier);
                    RegionalChannel channel = this.channel;
                    h1_2.b(channel.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    String guideName = (String) this.guideNames.get(channel.playlistId);
                    composer.T(-1143652547);
                    if (guideName != null) {
                        H0.I style = ((m1_2) composer.k(n1_2.a)).o;
                        h1_2.b(guideName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
                    }
                    composer.p(false);
                    String guideId = channel.guideId;
                    String guideText;
                    // A null guideId, or a null result from building the text, falls back to the
                    // no-guide message; otherwise the id is shown between the two fixed phrases.
                    if (guideId == null || (guideText = C.o_2.k("Linked guide: ", guideId, " (check listings in guide)")) == null) {
                        guideText = "No guide linked - correct after choosing";
                    }
                    // This kind always shows this line, styled with field l rather than the o used
                    // for the guide name.
                    h1_2.b(guideText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer.k(n1_2.a)).l, composer, 0, 0, 65534);
                    composer.p(true);
                }
                return K4.A_2.a;
            }
        }
    }
}
