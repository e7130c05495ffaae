/*
 * Draws one of five settings dialog bodies, chosen by the screen value fixed at construction, from
 * two state holders whose value types depend on that screen. invoke2 receives a composer and an
 * int flag word. Each branch either returns early or opens a layout node, writes a measure policy,
 * composition context, key hash and modifier into it, and then adds text, fields or switches.
 * Change callbacks are stored through composer.d0() and read back from composer.K(), so later
 * passes reuse the same callback objects. Every path returns the shared K4.A_2.a value.
 */
package app.settings2;

import app.billing.PlayBillingHelpers;
import app.diagnostics.VodTab;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.graphics.AppTheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.LocalStyleKey;
import app.graphics.SwitchComponent;
import app.graphics.TextComposable;
import app.home.ComposableSingletons;
import app.pin.DiagnosticsScreenKt;
import app.pin.TextFieldKt;
import app.sync2.SyncState;
import app.ui.channels.StateUpdater;
import app.ui.library.StateSetter;

/**
 * Composable content of several settings dialogs; {@code screen} selects which one is drawn.
 */
public final class SettingsContent implements TwoArgFunction {
    /**
     * State read by every branch. Screens 0, 1, 3 and the default cast its value to String, and
     * screen 2 casts it to SyncState, so a holder of another type makes invoke2 throw
     * ClassCastException.
     */
    public final N.b0_2 primaryState;
    /**
     * Second state holder. Screen 0 reads it as a String, screen 1 as a String that may be null,
     * screen 2 as a VodTab, and screen 3 and the default as a Boolean that is unboxed.
     */
    public final N.b0_2 secondaryState;
    /**
     * Picks the switch branch: 0 is client ID and secret, 1 is manifest URL, 2 is diagnostics, 3
     * is new profile. Any other value, negatives included, falls to the default edit-profile
     * branch.
     */
    public final int screen;

    /**
     * No validation is done. The caller must pair the screen number with state holders of the
     * value types that branch casts to.
     */
    public SettingsContent(N.b0_2 primaryState, N.b0_2 secondaryState, int screen) {
        this.screen = screen;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke2(Object arg1, Object arg2) {
        // These shared values are taken once before the switch so every branch uses the same base
        // modifier, the same empty marker for cache checks and the same return value.
        Z.l_2 modifierCompanion = Z.l_2.a;
        N.V_2 empty = N.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        N.b0_2 secondary = secondaryState;
        N.b0_2 primary = primaryState;
        switch (screen) {
            case 0:
                // Trakt client ID and secret fields
                N.p_2 composer = (N.p_2) arg1;
                // Only the low two bits of arg2 are tested. For example, arg2 = 6 gives 6 & 3 = 2,
                // so if composer.B() is also true, composer.O() runs and nothing is drawn. arg2 =
                // 3 gives 3, so drawing always proceeds.
                if ((((Number) arg2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return unit;
                }
                v.b_2 arrangementCompanion = v.j_2.a;
                // This column uses a v.g_2(12) arrangement with flag 6, while screens 1, 3 and the
                // default pass v.j_2.c with flag 0.
                v.w_2 measurePolicy = v.u_2.a(new v.g_2(12), Z.b_2.o, composer, 6);
                int compositeKeyHash = composer.P;
                N.m0_2 compositionContext = composer.m();
                Z.o_2 modifier = Z.a_2.d(composer, modifierCompanion);
                y0.j_2.c.getClass();
                y0.n_2 factory = y0.i_2.b;
                composer.X();
                // composer.O_3 selects l(factory) over g0(). The same O_3 test later decides
                // whether the key hash is rebound.
                if (composer.O_3) {
                    composer.l(factory);
                } else {
                    composer.g0();
                }
                y0.h_2 setMeasurePolicy = y0.i_2.e;
                N.d_2.Z(composer, setMeasurePolicy, measurePolicy);
                y0.h_2 setCompositionContext = y0.i_2.d;
                N.d_2.Z(composer, setCompositionContext, compositionContext);
                y0.h_2 ffs = y0.i_2.f;
                // Rebinding runs on the O_3 path, or when Y4.k_2.a returns false for the value
                // read from K() and the current compositeKeyHash. Otherwise the stored hash is
                // left untouched.
                if (composer.O_3 || !Y4.k_2.a(composer.K(), compositeKeyHash)) {
                    PlayBillingHelpers.setAndBind(compositeKeyHash, composer, compositeKeyHash, ffs);
                }
                y0.h_2 setModifier = y0.i_2.c;
                N.d_2.Z(composer, setModifier, modifier);
                H0.I textStyle = ((AppTheme) composer.k(LocalStyleKey.key)).captionStyle;
                // The hint text takes its color from field s of the ColorSchemeLocal value and its
                // style from the theme's captionStyle.
                TextComposable.Text("Enter your Trakt client ID and secret. The keyboard only opens inside this editor.", null, ((K.O_2) composer.k(ColorSchemeLocal.key)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530);
                String value = (String) primary.getValue();
                Z.o_2 fillModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
                // Each T(key) here is closed by the p(false) right after the callback lookup. The
                // key numbers differ between lookups, so each lookup keeps its own cached entry.
                composer.T(-535275528);
                boolean changed = composer.f(primary);
                Object cachedValueChange = composer.K();
                // Unlike screens 1, 3 and the default, this lookup also rebuilds the callback when
                // composer.f(primary) is true, not only when the slot still holds the empty
                // marker.
                if (changed || cachedValueChange == empty) {
                    // StateSetter gets code 15 for the ID field and 16 for the secret field. The
                    // two fields share a callback class but keep separate cached instances.
                    StateSetter callback = new StateSetter(primary, 15);
                    cachedValueChange = callback;
                    composer.d0(callback);
                }
                OneArgFunction onValueChange = (OneArgFunction) cachedValueChange;
                composer.p(false);
                TextFieldKt.TextField(value, onValueChange, fillModifier, false, false, false, SettingsComposables.clientIdLabel, null, null, false, null, null, null, true, null, null, composer, 1573248, 3072, 57272);
                String value1 = (String) secondary.getValue();
                // Only the secret field gets an N0.t_2 instance in this argument position; the ID
                // field passes null there. A new N0.t_2 is created on every pass and is not
                // cached.
                N0.t_2 passwordTransform = new N0.t_2();
                Z.o_2 fillModifier1 = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
                composer.T(-535264484);
                boolean changed1 = composer.f(secondary);
                Object cachedValueChange1 = composer.K();
                if (changed1 || cachedValueChange1 == empty) {
                    StateSetter callback1 = new StateSetter(secondary, 16);
                    cachedValueChange1 = callback1;
                    composer.d0(callback1);
                }
                OneArgFunction onValueChange1 = (OneArgFunction) cachedValueChange1;
                composer.p(false);
                TextFieldKt.TextField(value1, onValueChange1, fillModifier1, false, false, false, SettingsComposables.clientSecretLabel, null, null, false, passwordTransform, null, null, true, null, null, composer, 1573248, 3072, 56248);
                // A single p(true) closes the one node opened by X() for this screen.
                composer.p(true);
                return unit;
            case 1:
                // Addon manifest URL field with an optional message line below it
                N.p_2 composer1 = (N.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer1.B()) {
                    composer1.O();
                    return unit;
                }
                // Screen 1 puts a prompt, the URL field and an optional message line in one
                // column.
                v.w_2 measurePolicy1 = v.u_2.a(v.j_2.c, Z.b_2.o, composer1, 0);
                int compositeKeyHash1 = composer1.P;
                N.m0_2 compositionContext1 = composer1.m();
                Z.o_2 modifier1 = Z.a_2.d(composer1, modifierCompanion);
                y0.j_2.c.getClass();
                y0.n_2 factory1 = y0.i_2.b;
                composer1.X();
                if (composer1.O_3) {
                    composer1.l(factory1);
                } else {
                    composer1.g0();
                }
                y0.h_2 setMeasurePolicy1 = y0.i_2.e;
                N.d_2.Z(composer1, setMeasurePolicy1, measurePolicy1);
                y0.h_2 setCompositionContext1 = y0.i_2.d;
                N.d_2.Z(composer1, setCompositionContext1, compositionContext1);
                y0.h_2 ffs1 = y0.i_2.f;
                if (composer1.O_3 || !Y4.k_2.a(composer1.K(), compositeKeyHash1)) {
                    PlayBillingHelpers.setAndBind(compositeKeyHash1, composer1, compositeKeyHash1, ffs1);
                }
                y0.h_2 setModifier1 = y0.i_2.c;
                N.d_2.Z(composer1, setModifier1, modifier1);
                TextComposable.Text("Enter the addon manifest URL:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 6, 0, 131070);
                String value2 = (String) primary.getValue();
                Z.o_2 fillModifier2 = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
                // The same 8 is used as top padding for both the URL field and the message line,
                // so changing it moves both.
                float topPadding = 8;
                Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.o(fillModifier2, 0.0F, topPadding, 0.0F, 0.0F, 13);
                composer1.T(1102711753);
                Object cachedValueChange2 = composer1.K();
                // The callback is built only while the slot holds the empty marker, and no
                // state-change check follows. The first TextInputCallback, built with both primary
                // and secondary, is kept for later passes.
                if (cachedValueChange2 == empty) {
                    TextInputCallback callback2 = new TextInputCallback(primary, secondary, 0);
                    cachedValueChange2 = callback2;
                    composer1.d0(callback2);
                }
                OneArgFunction onValueChange2 = (OneArgFunction) cachedValueChange2;
                composer1.p(false);
                TextFieldKt.TextField(value2, onValueChange2, paddedModifier, false, false, false, null, SettingsComposables.manifestUrlPlaceholder, null, false, null, null, null, true, null, null, composer1, 12583344, 3072, 57208);
                String value3 = (String) secondary.getValue();
                // This group is opened even when the message is null, and the p(false) that
                // follows closes it in both cases.
                composer1.T(1102721373);
                // The message line appears only for a non-null secondary value. It uses color
                // field w and the caption style, padded above by topPadding.
                if (value3 != null) {
                    long color = ((K.O_2) composer1.k(ColorSchemeLocal.key)).w;
                    H0.I textStyle1 = ((AppTheme) composer1.k(LocalStyleKey.key)).captionStyle;
                    TextComposable.Text(value3, androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0F, topPadding, 0.0F, 0.0F, 13), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle1, composer1, 48, 0, 65528);
                }
                composer1.p(false);
                // p(false) closes the conditional group and p(true) closes the column node. The
                // order must stay p(false) then p(true).
                composer1.p(true);
                return unit;
            case 2:
                // Diagnostics rows for sync and the VOD browser
                N.p_2 composer2 = (N.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                    return unit;
                }
                // Screen 2 opens no node of its own. It emits five KeyValueRow calls straight into
                // the composer, each reading the state's current value again through getValue().
                DiagnosticsScreenKt.KeyValueRow("Sync", ((SyncState) primary.getValue()).getStatusMessage(), composer2, 6);
                DiagnosticsScreenKt.KeyValueRow("Sync active", String.valueOf(((SyncState) primary.getValue()).isRunning()), composer2, 6);
                String tab = ((VodTab) secondary.getValue()).tab;
                String category = ((VodTab) secondary.getValue()).category;
                // tab, " / " and category are passed to concatThree; a null category is replaced
                // with "All titles" before the call.
                DiagnosticsScreenKt.KeyValueRow("VOD browser", PlayBillingHelpers.concatThree(tab, " / ", category == null ? "All titles" : category), composer2, 6);
                String initial;
                // isLoading takes precedence. While it is true, "Loading" is shown even if
                // titleCount is set, and "Not loaded" appears only when isLoading is false and
                // titleCount is null.
                if (((VodTab) secondary.getValue()).isLoading) {
                    initial = "Loading";
                } else {
                    Integer titleCount = ((VodTab) secondary.getValue()).titleCount;
                    if (titleCount != null) {
                        String text = titleCount.toString();
                        initial = text != null ? text : "Not loaded";
                    } else {
                        initial = "Not loaded";
                    }
                }
                DiagnosticsScreenKt.KeyValueRow("VOD titles", initial, composer2, 6);
                Number elapsed = ((VodTab) secondary.getValue()).elapsedMs;
                String text2;
                if (elapsed != null) {
                    // longValue() drops any fraction, so an elapsedMs of 12.7 would read "12 ms",
                    // while 250 reads "250 ms".
                    text2 = elapsed.longValue() + " ms";
                } else {
                    text2 = null;
                }
                // A null elapsedMs leaves text2 null, which is shown as "Not measured".
                String text3 = text2 != null ? text2 : "Not measured";
                DiagnosticsScreenKt.KeyValueRow("Last VOD load", text3, composer2, 6);
                return unit;
            case 3:
                // Profile name field with a kids-profile switch row
                N.p_2 composer3 = (N.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer3.B()) {
                    composer3.O();
                    return unit;
                }
                // Screen 3 puts the profile name field in an outer column, then nests a row
                // holding a switch and its label.
                v.w_2 measurePolicy2 = v.u_2.a(v.j_2.c, Z.b_2.o, composer3, 0);
                int compositeKeyHash2 = composer3.P;
                N.m0_2 compositionContext2 = composer3.m();
                Z.o_2 modifier3 = Z.a_2.d(composer3, modifierCompanion);
                y0.j_2.c.getClass();
                y0.n_2 factory2 = y0.i_2.b;
                composer3.X();
                if (composer3.O_3) {
                    composer3.l(factory2);
                } else {
                    composer3.g0();
                }
                y0.h_2 setMeasurePolicy2 = y0.i_2.e;
                N.d_2.Z(composer3, setMeasurePolicy2, measurePolicy2);
                y0.h_2 setCompositionContext2 = y0.i_2.d;
                N.d_2.Z(composer3, setCompositionContext2, compositionContext2);
                y0.h_2 ffs2 = y0.i_2.f;
                if (composer3.O_3 || !Y4.k_2.a(composer3.K(), compositeKeyHash2)) {
                    PlayBillingHelpers.setAndBind(compositeKeyHash2, composer3, compositeKeyHash2, ffs2);
                }
                y0.h_2 modifier4 = y0.i_2.c;
                N.d_2.Z(composer3, modifier4, modifier3);
                String value4 = (String) primary.getValue();
                composer3.T(-1594973989);
                Object cachedValueChange3 = composer3.K();
                if (cachedValueChange3 == empty) {
                    // StateUpdater codes 13 and 14 belong to this screen; the default branch uses
                    // 15 and 16 with the same class.
                    StateUpdater callback3 = new StateUpdater(primary, 13);
                    cachedValueChange3 = callback3;
                    composer3.d0(callback3);
                }
                OneArgFunction onValueChange3 = (OneArgFunction) cachedValueChange3;
                composer3.p(false);
                // Unlike screens 0 and 1, the name field gets null where those screens pass a
                // fill-width modifier.
                TextFieldKt.TextField(value4, onValueChange3, null, false, false, false, ComposableSingletons.newProfileNameLabel, null, null, false, null, null, null, true, null, null, composer3, 1572912, 3072, 57276);
                Z.f_2 alignment = Z.b_2.n;
                // The row uses v.P_2.a with alignment Z.b_2.n and flag 48, in place of the
                // column's v.u_2.a policy.
                v.Q_2 rowMeasurePolicy = v.P_2.a(v.j_2.a, alignment, composer3, 48);
                int compositeKeyHash3 = composer3.P;
                N.m0_2 compositionContext3 = composer3.m();
                Z.o_2 rowModifier = Z.a_2.d(composer3, modifierCompanion);
                composer3.X();
                // The row node reuses factory2 and the same setter keys as the column. Only the
                // measure policy, context, key hash and modifier values are new.
                if (composer3.O_3) {
                    composer3.l(factory2);
                } else {
                    composer3.g0();
                }
                N.d_2.Z(composer3, setMeasurePolicy2, rowMeasurePolicy);
                N.d_2.Z(composer3, setCompositionContext2, compositionContext3);
                if (composer3.O_3 || !Y4.k_2.a(composer3.K(), compositeKeyHash3)) {
                    PlayBillingHelpers.setAndBind(compositeKeyHash3, composer3, compositeKeyHash3, ffs2);
                }
                N.d_2.Z(composer3, modifier4, rowModifier);
                // Unboxing a null Boolean here throws NullPointerException, so secondary must
                // always hold a non-null value on this screen.
                boolean checked = (Boolean) secondary.getValue();
                composer3.T(-774983076);
                Object cachedValueChange4 = composer3.K();
                // Only the empty-marker check guards this cache, so the switch keeps the first
                // callback built for secondary.
                if (cachedValueChange4 == empty) {
                    StateUpdater callback4 = new StateUpdater(secondary, 14);
                    cachedValueChange4 = callback4;
                    composer3.d0(callback4);
                }
                OneArgFunction onCheckedChange = (OneArgFunction) cachedValueChange4;
                composer3.p(false);
                SwitchComponent.Switch(checked, onCheckedChange, null, false, null, null, composer3, 48, 60);
                TextComposable.Text("Kids profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                // The first p(true) closes the row and the second closes the column, one for each
                // X() call in this branch.
                composer3.p(true);
                composer3.p(true);
                return unit;
            default:
                // Same layout as screen 3 with its own label and state callbacks
                N.p_2 composer4 = (N.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer4.B()) {
                    composer4.O();
                    return unit;
                }
                // This branch mirrors screen 3 step for step; only the T keys, label singleton and
                // StateUpdater codes differ.
                v.w_2 measurePolicy3 = v.u_2.a(v.j_2.c, Z.b_2.o, composer4, 0);
                int compositeKeyHash4 = composer4.P;
                N.m0_2 compositionContext4 = composer4.m();
                Z.o_2 modifier5 = Z.a_2.d(composer4, modifierCompanion);
                y0.j_2.c.getClass();
                y0.n_2 factory3 = y0.i_2.b;
                composer4.X();
                if (composer4.O_3) {
                    composer4.l(factory3);
                } else {
                    composer4.g0();
                }
                y0.h_2 setMeasurePolicy3 = y0.i_2.e;
                N.d_2.Z(composer4, setMeasurePolicy3, measurePolicy3);
                y0.h_2 setCompositionContext3 = y0.i_2.d;
                N.d_2.Z(composer4, setCompositionContext3, compositionContext4);
                y0.h_2 ffs3 = y0.i_2.f;
                if (composer4.O_3 || !Y4.k_2.a(composer4.K(), compositeKeyHash4)) {
                    PlayBillingHelpers.setAndBind(compositeKeyHash4, composer4, compositeKeyHash4, ffs3);
                }
                y0.h_2 setModifier2 = y0.i_2.c;
                N.d_2.Z(composer4, setModifier2, modifier5);
                // The name field reads primary as a String and shows
                // ComposableSingletons.editProfileNameLabel.
                String value5 = (String) primary.getValue();
                composer4.T(-774857605);
                Object cachedValueChange5 = composer4.K();
                if (cachedValueChange5 == empty) {
                    // StateUpdater code 15 is built once, on the first pass where the slot holds
                    // the empty marker.
                    StateUpdater callback5 = new StateUpdater(primary, 15);
                    cachedValueChange5 = callback5;
                    composer4.d0(callback5);
                }
                OneArgFunction onValueChange4 = (OneArgFunction) cachedValueChange5;
                composer4.p(false);
                TextFieldKt.TextField(value5, onValueChange4, null, false, false, false, ComposableSingletons.editProfileNameLabel, null, null, false, null, null, null, true, null, null, composer4, 1572912, 3072, 57276);
                Z.f_2 alignment1 = Z.b_2.n;
                v.Q_2 rowMeasurePolicy1 = v.P_2.a(v.j_2.a, alignment1, composer4, 48);
                int compositeKeyHash5 = composer4.P;
                N.m0_2 compositionContext5 = composer4.m();
                Z.o_2 rowModifier1 = Z.a_2.d(composer4, modifierCompanion);
                composer4.X();
                if (composer4.O_3) {
                    composer4.l(factory3);
                } else {
                    composer4.g0();
                }
                N.d_2.Z(composer4, setMeasurePolicy3, rowMeasurePolicy1);
                N.d_2.Z(composer4, setCompositionContext3, compositionContext5);
                // The row's key hash is compared and rebound on its own, separately from the
                // column's hash checked above.
                if (composer4.O_3 || !Y4.k_2.a(composer4.K(), compositeKeyHash5)) {
                    PlayBillingHelpers.setAndBind(compositeKeyHash5, composer4, compositeKeyHash5, ffs3);
                }
                N.d_2.Z(composer4, setModifier2, rowModifier1);
                // As on screen 3, secondary must hold a non-null Boolean, or unboxing throws
                // NullPointerException.
                boolean checked1 = (Boolean) secondary.getValue();
                composer4.T(-2018792900);
                Object cachedValueChange6 = composer4.K();
                if (cachedValueChange6 == empty) {
                    StateUpdater callback6 = new StateUpdater(secondary, 16);
                    cachedValueChange6 = callback6;
                    composer4.d0(callback6);
                }
                OneArgFunction onCheckedChange1 = (OneArgFunction) cachedValueChange6;
                composer4.p(false);
                SwitchComponent.Switch(checked1, onCheckedChange1, null, false, null, null, composer4, 48, 60);
                TextComposable.Text("Kids profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                // The two p(true) calls close the row and then the column, matching the two X()
                // calls above.
                composer4.p(true);
                composer4.p(true);
                return unit;
        }
    }
}
