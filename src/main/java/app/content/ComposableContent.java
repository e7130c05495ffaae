/*
 * Draws one small piece of Jetpack Compose UI on each call to f, picking the body by kind and
 * reading its data from payload. The bodies are text labels for recordings, search results,
 * episodes, categories, browser items, EPG rows, home items and playback phases, plus layouts for
 * a settings category and poster-and-text rows for recording groups, seasons and channel groups.
 * Other kinds give a poster card, a padded node wrapping another callback, and a button bound to a
 * MultiViewViewModel. Each branch first runs the same skip check on changedBits, then either lets
 * the composer skip or emits its nodes. Layout branches open each node with X() and close it with
 * a matching p(true).
 */
package app.content;

import app.settings2.SettingsCategory;

import app.vod.VodCategoryBucket;

import H0.I;

import K.H0_2;
import K.L0_2;
import K.O_2;
import K.Q_2;
import K.h1_2;
import K.m1_2;
import K.n1_2;

import K4.A_2;

import N.V0;
import N.m0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.RecordingEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;

import app.graphics2.L_2;

import v.P_2;
import v.S_2;

import app.channels.state.EpgRow;

import w0.H;
import w0.K_2;

import app.home.PlexCollectionRef;

import app.search.DisplayItem;
import app.ui.channels.BrowserItem;
import app.settings.HashCombiner;
import app.billing.PlayBillingHelpers;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.collections2.RecordingGroup;
import app.collections2.SeasonSummary;
import app.norberex.TalbeMexMatch;
import app.home.HomeItem;
import app.multiview.MultiViewViewModel;
import app.multiview.ViewModelResetAction;
import app.multiview.ComposableSingletons;
import app.player.PlaybackPhase;
import app.theme.BrowserTheme;

// Composable content bodies; kind selects the body and payload holds the captured value.
public final class ComposableContent implements X4.e_2 {
    /**
     * Values 0 to 14 map to fixed bodies in f; any other value, negatives included, falls to the
     * default branch, which expects a MultiViewViewModel payload.
     */
    public final int kind;
    /**
     * Cast in f to the type its branch expects, for example RecordingEntity for kind 0 and
     * DisplayItem for kind 1; a mismatched kind and payload pair fails with ClassCastException
     * when f runs, not when the object is built.
     */
    public final Object payload;

    /**
     * Both values are stored without checks, so whether kind and payload fit together is only
     * tested by the casts inside f.
     */
    public ComposableContent(int kind, Object payload) { this.kind = kind; this.payload = payload; }

    /**
     * composerObj must be an N.p_2 and changedBits a Number; every branch returns A_2.a, so the
     * result only signals completion.
     */
    @Override
    public final Object f(Object composerObj, Object changedBits) {
        // Only used as the shape argument of the background modifiers in kinds 13 and 14.
        E2.g_2 sh = L_2.a_3;
        // Starting modifier that every layout and size chain below builds on.
        Z.l_2 matched = Z.l_2.a;
        A_2 unit = A_2.a;
        Object p = payload;
        switch (kind) {
            case 0: {
                N.p_2 composer = (N.p_2) composerObj;
                // Skip check: when the low two bits equal 2 (changedBits 6 gives 6 & 3 = 2) and
                // composer.B() returns true, O() runs and nothing is drawn; values such as 0 or 1
                // always draw. Otherwise the recording title is wrapped in the delete warning
                // sentence by HashCombiner.concatThree.
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else h1_2.b(HashCombiner.concatThree("Delete \"", ((RecordingEntity) p).getTitle(), "\"? This cannot be undone."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 1: {
                N.p_2 composer = (N.p_2) composerObj;
                // The title call passes 2 twice and the bit values 3120 and 120830, the same
                // argument set used for the titles of kinds 5 and 10, unlike the plain label
                // calls.
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else h1_2.b(((DisplayItem) p).getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 0, 3120, 120830);
                return unit;
            }
            case 2: {
                N.p_2 composer = (N.p_2) composerObj;
                // The skip path returns at once, because none of the node sequence below may run
                // while skipping.
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) { composer.O(); return unit; }
                // Padding of 16 and 11 on matched; the node below takes its measure policy from
                // v.u_2.a.
                Z.o_2 paddingMod = androidx.compose.foundation.layout.a_2.l(matched, 16, 11);
                v.w_2 measurePolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
                // The hash and the local map are read before X(), so they belong to the position
                // where the node is about to open.
                int hash = composer.P;
                m0_2 parentKey = composer.m();
                Z.o_2 resolved = Z.a_2.d(composer, paddingMod);
                y0.n_2 factory = y0.i_2.b;
                composer.X();
                // O_3 chooses between creating a new node from factory with l() and reusing the
                // current one with g0(); exactly one runs between X() and the N.d_2.Z writes.
                if (composer.O_3) composer.l(factory);
                else composer.g0();
                N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                N.d_2.Z(composer, y0.i_2.d, parentKey);
                y0.h_2 setter = y0.i_2.f;
                // The compound hash is written only when O_3 is set or Y4.k_2.a(composer.K(),
                // hash) is false, so an unchanged slot is not rewritten.
                if (composer.O_3 || !Y4.k_2.a(composer.K(), hash)) PlayBillingHelpers.setAndBind(hash, composer, hash, setter);
                // The modifier is set last, after the measure policy, the local map and the hash.
                N.d_2.Z(composer, y0.i_2.c, resolved);
                // The title and then the subtitle are emitted inside the node; the subtitle takes
                // its color from field s of the value read for Q_2.a.
                h1_2.b(((SettingsCategory) p).title, null, 0L, J0_2.U(16), null, M0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                h1_2.b(((SettingsCategory) p).subtitle, null, ((O_2) composer.k(Q_2.a)).s, J0_2.U(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                // Closes the node opened by X(); without it the composer's node nesting would stay
                // open past this body.
                composer.p(true);
                return unit;
            }
            case 3: {
                N.p_2 composer = (N.p_2) composerObj;
                // A null getTitle() falls back to text built by PlayBillingHelpers.concatIntString
                // from getEpisodeNum() and "Episode ", so an untitled episode still gets a label.
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else { String label = ((VodEpisodeEntity) p).getTitle(); if (label == null) label = PlayBillingHelpers.concatIntString(((VodEpisodeEntity) p).getEpisodeNum(), "Episode "); h1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070); }
                return unit;
            }
            case 4: {
                N.p_2 composer = (N.p_2) composerObj;
                // Uses the plain argument set also used for the labels of kinds 0, 3, 9 and 12.
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else h1_2.b(((VodCategoryBucket) p).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 5: {
                N.p_2 composer = (N.p_2) composerObj;
                // The BrowserItem name is drawn with the same arguments as the titles of kinds 1
                // and 10.
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else h1_2.b(((BrowserItem) p).getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 0, 3120, 120830);
                return unit;
            }
            case 6: {
                N.p_2 composer = (N.p_2) composerObj;
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) { composer.O(); return unit; }
                // The outer node uses matched at width fraction 1.0f with padding 12, and its
                // measure policy comes from P_2.a with v.g_2(16) and Z.b_2.n.
                Z.o_2 colMod = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(matched, 1.0f), 12);
                Z.f_2 ha = Z.b_2.n;
                v.b_2 arrangement = v.j_2.a;
                v.Q_2 measurePolicy = P_2.a(new v.g_2(16), ha, composer, 54);
                int hash = composer.P;
                m0_2 parentKey = composer.m();
                Z.o_2 resolved = Z.a_2.d(composer, colMod);
                y0.n_2 factory = y0.i_2.b;
                composer.X();
                if (composer.O_3) composer.l(factory);
                else composer.g0();
                N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                N.d_2.Z(composer, y0.i_2.d, parentKey);
                y0.h_2 setter = y0.i_2.f;
                if (composer.O_3 || !Y4.k_2.a(composer.K(), hash)) PlayBillingHelpers.setAndBind(hash, composer, hash, setter);
                N.d_2.Z(composer, y0.i_2.c, resolved);
                // The image request takes the Context from LocalContext, sets c to the poster URL,
                // calls b(), and only then builds with a(); a2.q_2.b consumes the built result.
                k2.h_2 ir = new k2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.LocalContext));
                ir.c = ((RecordingGroup) p).posterUrl;
                ir.b();
                k2.i_2 rir = ir.a();
                // The size chain applies 60 through c_2.p and 90 through c_2.g, then a_2.d with
                // 0.6666667, which equals 60 / 90, and clips with B.e_2.a(8).
                Z.o_2 imgMod = M2.a_2.z(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.p(matched, 60), 90), 0.6666667F), B.e_2.a(8));
                K_2 cf = w0.i_2.a;
                l0.b_2 ph = a5.a_2.M(2131230833, composer);
                // Drawable 2131230833 is loaded twice, and the fourth and fifth image arguments
                // both get that same resource.
                a2.q_2.b(rir, ((RecordingGroup) p).title, imgMod, ph, a5.a_2.M(2131230833, composer), cf, composer, 0);
                // The second node is opened inside the first with modifier S_2.a(matched, 1.0f),
                // so both text lines sit beside the poster in one nested node.
                Z.o_2 innerMod = S_2.a(matched, 1.0f);
                v.w_2 col2Measure = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
                int hash2 = composer.P;
                m0_2 ck2 = composer.m();
                Z.o_2 innerResolved = Z.a_2.d(composer, innerMod);
                composer.X();
                if (composer.O_3) composer.l(factory);
                else composer.g0();
                N.d_2.Z(composer, y0.i_2.e, col2Measure);
                N.d_2.Z(composer, y0.i_2.d, ck2);
                // Reuses the setter taken for the outer node; it is the same y0.i_2.f value.
                if (composer.O_3 || !Y4.k_2.a(composer.K(), hash2)) PlayBillingHelpers.setAndBind(hash2, composer, hash2, setter);
                N.d_2.Z(composer, y0.i_2.c, innerResolved);
                M0.k_2 accent = M0.k_2.h;
                V0 style = n1_2.a;
                // The title uses M0.k_2.h and the j style from the value read for n1_2.a; the
                // secondary line below uses the l style.
                h1_2.b(((RecordingGroup) p).title, null, 0L, 0L, null, accent, null, 0L, null, null, 0L, 2, false, 2, 0, null, ((m1_2) composer.k(style)).j, composer, 196608, 3120, 55262);
                StringBuilder sb = new StringBuilder();
                // With isSeries false and year null the label is "Movie"; with isSeries true and a
                // year it becomes "Series · " followed by the year's intValue().
                sb.append(((RecordingGroup) p).isSeries ? "Series" : "Movie");
                Number yr = ((RecordingGroup) p).year;
                if (yr != null) sb.append(" \u00b7 " + yr.intValue());
                String label = sb.toString();
                I family = ((m1_2) composer.k(style)).l;
                h1_2.b(label, null, g0.v_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, family, composer, 384, 0, 65530);
                // Two p(true) calls close the inner node first and then the outer one, matching
                // the two X() calls in reverse order.
                composer.p(true);
                composer.p(true);
                return unit;
            }
            case 7: {
                N.p_2 composer = (N.p_2) composerObj;
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) { composer.O(); return unit; }
                // Same layout as kind 6, but for a SeasonSummary; only the secondary label
                // differs.
                Z.o_2 colMod = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(matched, 1.0f), 12);
                Z.f_2 ha = Z.b_2.n;
                v.b_2 arrangement = v.j_2.a;
                v.Q_2 measurePolicy = P_2.a(new v.g_2(16), ha, composer, 54);
                int hash = composer.P;
                m0_2 parentKey = composer.m();
                Z.o_2 resolved = Z.a_2.d(composer, colMod);
                y0.n_2 factory2 = y0.i_2.b;
                composer.X();
                if (composer.O_3) composer.l(factory2);
                else composer.g0();
                N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                N.d_2.Z(composer, y0.i_2.d, parentKey);
                y0.h_2 setter = y0.i_2.f;
                if (composer.O_3 || !Y4.k_2.a(composer.K(), hash)) PlayBillingHelpers.setAndBind(hash, composer, hash, setter);
                N.d_2.Z(composer, y0.i_2.c, resolved);
                k2.h_2 ir = new k2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.LocalContext));
                ir.c = ((SeasonSummary) p).posterUrl;
                ir.b();
                k2.i_2 rir = ir.a();
                Z.o_2 imgMod = M2.a_2.z(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.p(matched, 60), 90), 0.6666667F), B.e_2.a(8));
                K_2 cf2 = w0.i_2.a;
                l0.b_2 ph2 = a5.a_2.M(2131230833, composer);
                a2.q_2.b(rir, ((SeasonSummary) p).title, imgMod, ph2, a5.a_2.M(2131230833, composer), cf2, composer, 0);
                Z.o_2 innerMod = S_2.a(matched, 1.0f);
                v.w_2 col2Measure = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
                int hash2 = composer.P;
                m0_2 ck2 = composer.m();
                Z.o_2 innerResolved = Z.a_2.d(composer, innerMod);
                composer.X();
                if (composer.O_3) composer.l(factory2);
                else composer.g0();
                N.d_2.Z(composer, y0.i_2.e, col2Measure);
                N.d_2.Z(composer, y0.i_2.d, ck2);
                if (composer.O_3 || !Y4.k_2.a(composer.K(), hash2)) PlayBillingHelpers.setAndBind(hash2, composer, hash2, setter);
                N.d_2.Z(composer, y0.i_2.c, innerResolved);
                M0.k_2 accent2 = M0.k_2.h;
                V0 style2 = n1_2.a;
                h1_2.b(((SeasonSummary) p).title, null, 0L, 0L, null, accent2, null, 0L, null, null, 0L, 2, false, 2, 0, null, ((m1_2) composer.k(style2)).j, composer, 196608, 3120, 55262);
                // The secondary line is built by HashCombiner.concatWithBuilder from count and "
                // items" instead of kind 6's type and year text.
                String label2 = HashCombiner.concatWithBuilder(new StringBuilder(), ((SeasonSummary) p).count, " items");
                I fam2 = ((m1_2) composer.k(style2)).l;
                h1_2.b(label2, null, g0.v_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fam2, composer, 384, 0, 65530);
                composer.p(true);
                composer.p(true);
                return unit;
            }
            case 8: {
                N.p_2 composer = (N.p_2) composerObj;
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else {
                    // Padding of 14 and 9 around a single node measured by v.o_2.e(Z.b_2.d,
                    // false).
                    Z.o_2 chipMod = androidx.compose.foundation.layout.a_2.l(matched, 14, 9);
                    H chipPolicy = v.o_2.e(Z.b_2.d, false);
                    int hash = composer.P;
                    m0_2 parentKey = composer.m();
                    Z.o_2 resolved = Z.a_2.d(composer, chipMod);
                    y0.n_2 factory3 = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) composer.l(factory3);
                    else composer.g0();
                    N.d_2.Z(composer, y0.i_2.e, chipPolicy);
                    N.d_2.Z(composer, y0.i_2.d, parentKey);
                    y0.h_2 setter = y0.i_2.f;
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), hash)) PlayBillingHelpers.setAndBind(hash, composer, hash, setter);
                    N.d_2.Z(composer, y0.i_2.c, resolved);
                    // The payload is itself an X4.e_2 callback called inside the node with changed
                    // bits 0; if it is a ComposableContent, its skip check never passes (0 & 3 =
                    // 0) and it always draws.
                    Integer zero = 0;
                    ((X4.e_2) p).f(composer, zero);
                    composer.p(true);
                }
                return unit;
            }
            case 9: {
                N.p_2 composer = (N.p_2) composerObj;
                // The channel's favorite flag, compared with Boolean.TRUE through Y4.k_2.a, picks
                // between the remove and add labels.
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else h1_2.b(Y4.k_2.a(((EpgRow) p).channel.favorite, Boolean.TRUE) ? "Remove Favorite" : "Add to Favorites", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 10: {
                N.p_2 composer = (N.p_2) composerObj;
                // The TalbeMexMatch title uses the same argument set as the titles of kinds 1 and
                // 5.
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else h1_2.b(((TalbeMexMatch) p).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 0, 3120, 120830);
                return unit;
            }
            case 11: {
                N.p_2 composer = (N.p_2) composerObj;
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else {
                    // The value 8 is both the second padding value and the v.g_2 spacing argument,
                    // so changing dp moves both.
                    final int dp = 8;
                    Z.o_2 mod = androidx.compose.foundation.layout.a_2.l(matched, 12, dp);
                    v.Q_2 csp = P_2.a(new v.g_2(dp), Z.b_2.n, composer, 54);
                    int hash = composer.P;
                    m0_2 parentKey = composer.m();
                    Z.o_2 resolved = Z.a_2.d(composer, mod);
                    y0.n_2 factory4 = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) composer.l(factory4);
                    else composer.g0();
                    N.d_2.Z(composer, y0.i_2.e, csp);
                    N.d_2.Z(composer, y0.i_2.d, parentKey);
                    y0.h_2 setter = y0.i_2.f;
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), hash)) PlayBillingHelpers.setAndBind(hash, composer, hash, setter);
                    N.d_2.Z(composer, y0.i_2.c, resolved);
                    // H0_2.a, sized 18 through c_2.m, is emitted before the text inside the same
                    // node.
                    H0_2.a(androidx.compose.foundation.layout.c_2.m(matched, 18), 0L, 2, 0L, 0, composer, 390, 26);
                    String label3 = "Starting preview\u2026";
                    // Ordinal 1 gives "Connecting…", 2 gives "Buffering…", and 0 or any higher
                    // ordinal keeps "Starting preview…".
                    int phaseOrd = ((PlaybackPhase) p).ordinal();
                    if (phaseOrd == 1) label3 = "Connecting\u2026";
                    else if (phaseOrd == 2) label3 = "Buffering\u2026";
                    h1_2.b(label3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.p(true);
                }
                return unit;
            }
            case 12: {
                N.p_2 composer = (N.p_2) composerObj;
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else h1_2.b(((HomeItem) p).getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return unit;
            }
            case 13: {
                N.p_2 composer = (N.p_2) composerObj;
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) { composer.O(); return unit; }
                // Padding 12 and 12 on a full-width modifier, with 10 as the v.g_2 argument
                // instead of the 16 used by kinds 6 and 7.
                Z.o_2 colMod = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.e(matched, 1.0f), 12, 12);
                Z.f_2 ha = Z.b_2.n;
                v.b_2 arrangement = v.j_2.a;
                v.Q_2 measurePolicy = P_2.a(new v.g_2(10), ha, composer, 54);
                int hash = composer.P;
                m0_2 parentKey = composer.m();
                Z.o_2 resolved = Z.a_2.d(composer, colMod);
                y0.n_2 factory5 = y0.i_2.b;
                composer.X();
                if (composer.O_3) composer.l(factory5);
                else composer.g0();
                N.d_2.Z(composer, y0.i_2.e, measurePolicy);
                N.d_2.Z(composer, y0.i_2.d, parentKey);
                y0.h_2 setter = y0.i_2.f;
                if (composer.O_3 || !Y4.k_2.a(composer.K(), hash)) PlayBillingHelpers.setAndBind(hash, composer, hash, setter);
                N.d_2.Z(composer, y0.i_2.c, resolved);
                k2.h_2 ir = new k2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.LocalContext));
                // The group supplies both the logo URL and the display name; getDisplayName() is
                // read twice, once as the image description and once as the title.
                ChannelGroupEntity group = ((ChannelBrowserItem) p).group;
                ir.c = group.getLogoUrl();
                ir.b();
                k2.i_2 rir = ir.a();
                String logoDesc = group.getDisplayName();
                // The logo is sized 52 through c_2.m, clipped with B.e_2.a(12), and given
                // BrowserTheme.imageBackground with shape sh; it uses w0.i_2.b where the poster
                // bodies use w0.i_2.a.
                Z.o_2 imgMod = androidx.compose.foundation.a_2.b(M2.a_2.z(androidx.compose.foundation.layout.c_2.m(matched, 52), B.e_2.a(12)), BrowserTheme.imageBackground, sh);
                K_2 cf3 = w0.i_2.b;
                a2.q_2.b(rir, logoDesc, imgMod, a5.a_2.M(2131230833, composer), a5.a_2.M(2131230833, composer), cf3, composer, 0);
                Z.o_2 innerMod = S_2.a(matched, 1.0f);
                // The inner node's policy uses v.g_2(4) with flag 6, unlike the 0 passed for the
                // inner nodes of kinds 6 and 7.
                v.w_2 col2Measure = v.u_2.a(new v.g_2(4), Z.b_2.o, composer, 6);
                int hash2 = composer.P;
                m0_2 ck2 = composer.m();
                Z.o_2 innerResolved = Z.a_2.d(composer, innerMod);
                composer.X();
                if (composer.O_3) composer.l(factory5);
                else composer.g0();
                N.d_2.Z(composer, y0.i_2.e, col2Measure);
                N.d_2.Z(composer, y0.i_2.d, ck2);
                if (composer.O_3 || !Y4.k_2.a(composer.K(), hash2)) PlayBillingHelpers.setAndBind(hash2, composer, hash2, setter);
                N.d_2.Z(composer, y0.i_2.c, innerResolved);
                h1_2.b(group.getDisplayName(), null, 0L, 0L, null, M0.k_2.h, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 196608, 3120, 120798);
                I fam3 = ((m1_2) composer.k(n1_2.a)).l;
                // The fixed "Live channel" line takes its color from field s of the value read for
                // Q_2.a, as kind 2's subtitle does.
                h1_2.b("Live channel", null, ((O_2) composer.k(Q_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fam3, composer, 6, 0, 65530);
                composer.p(true);
                composer.p(true);
                return unit;
            }
            case 14: {
                N.p_2 composer = (N.p_2) composerObj;
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else {
                    // The node is built directly on matched with no padding; the poster and the
                    // label below are its two children.
                    v.w_2 posterPolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
                    int hash = composer.P;
                    m0_2 parentKey = composer.m();
                    Z.o_2 resolved = Z.a_2.d(composer, matched);
                    y0.n_2 factory6 = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) composer.l(factory6);
                    else composer.g0();
                    N.d_2.Z(composer, y0.i_2.e, posterPolicy);
                    N.d_2.Z(composer, y0.i_2.d, parentKey);
                    y0.h_2 setter = y0.i_2.f;
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), hash)) PlayBillingHelpers.setAndBind(hash, composer, hash, setter);
                    N.d_2.Z(composer, y0.i_2.c, resolved);
                    k2.h_2 ir = new k2.h_2((Context) composer.k(AndroidCompositionLocals_androidKt.LocalContext));
                    ir.c = ((PlexCollectionRef) p).posterUrl;
                    ir.b();
                    k2.i_2 rir = ir.a();
                    // The poster spans width fraction 1.0f with ratio 0.6666667 and the same
                    // background and shape as kind 13's logo.
                    Z.o_2 posterMod = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.e(matched, 1.0f), 0.6666667F), BrowserTheme.imageBackground, sh);
                    K_2 cf4 = w0.i_2.a;
                    l0.b_2 ph = a5.a_2.M(2131230833, composer);
                    String posterDesc = ((PlexCollectionRef) p).title;
                    a2.q_2.b(rir, posterDesc, posterMod, ph, a5.a_2.M(2131230833, composer), cf4, composer, 384);
                    // Padding 8 and 6 is passed as the label's modifier argument, where the other
                    // text calls pass null.
                    Z.o_2 labelMod = androidx.compose.foundation.layout.a_2.l(matched, 8, 6);
                    M0.k_2 lblColor = M0.k_2.h;
                    V0 sty = n1_2.a;
                    h1_2.b(posterDesc, labelMod, 0L, 0L, null, lblColor, null, 0L, null, null, 0L, 2, false, 2, 0, null, ((m1_2) composer.k(sty)).l, composer, 196656, 3120, 55260);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                N.p_2 composer = (N.p_2) composerObj;
                if ((((Number) changedBits).intValue() & 3) == 2 && composer.B()) composer.O();
                else {
                    // T(-75071251) opens a group that p(false) closes before L0_2.b runs, so the
                    // slot read and write below happen inside it.
                    composer.T(-75071251);
                    MultiViewViewModel vmRef = (MultiViewViewModel) p;
                    boolean changed = composer.h(vmRef);
                    Object next = composer.K();
                    // The ViewModelResetAction is kept in the composer slot and rebuilt only when
                    // h(vmRef) reports a change or the slot still holds N.l_2.a, so each
                    // recomposition with the same view model reuses one callback instance.
                    if (changed || next == N.l_2.a) { next = new ViewModelResetAction(vmRef, 2); composer.d0(next); }
                    X4.a_2 cb = (X4.a_2) next;
                    composer.p(false);
                    // The cached callback is passed as the button's action, and
                    // ComposableSingletons.continueButtonContent supplies its content.
                    L0_2.b(cb, null, false, null, null, null, null, null, null, ComposableSingletons.continueButtonContent, composer, 805306368, 510);
                }
                return unit;
            }
        }
    }
}
