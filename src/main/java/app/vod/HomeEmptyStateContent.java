/*
 * Draws one of two pieces of the empty Home screen, picked by kind. Kind 0 is a single-line text
 * label on a gradient background. Any other kind is a padded column with an icon, a title, an
 * explanatory message, an optional locking hint and a row of buttons. The two boolean fields
 * choose the colors, the wording and which buttons appear. The two Object fields are read as
 * different types per branch: onSync is the label text in kind 0 but the first button's click
 * action otherwise, and modifier is a Boolean state holder in kind 0 but the second button's click
 * action otherwise.
 */
package app.vod;

import app.home.ComposableSingletons;
import theme.BrowserTheme;

import java.util.List;

public final class HomeEmptyStateContent implements X4.e_2 {
    public final int kind;
    public final boolean state;
    public final boolean showConfirmation;
    public final Object onSync;
    public final Object modifier;

    /**
     * Parameter order differs from field order: the two booleans come first, then the two Objects,
     * and kind comes last.
     */
    public HomeEmptyStateContent(boolean z, boolean z2, Object obj, Object obj2, int i) {
        this.kind = i;
        this.state = z;
        this.showConfirmation = z2;
        this.onSync = obj;
        this.modifier = obj2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K4.A_2 unit = K4.A_2.a;
        Object modifier = this.modifier;
        Object onSync = this.onSync;
        boolean showConfirmation = this.showConfirmation;
        boolean state = this.state;
        Z.l_2 modifierCompanion = Z.l_2.a;
        switch (kind) {
            case 0: {
                N.p_2 composer = (N.p_2) obj;
                // When the low two bits of the flags equal 2 and composer.B() is true, only
                // composer.O() runs and the label is not emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The text color comes from field q of the value that composer.k returns for
                    // K.Q_2.a.
                    long textColor = ((K.O_2) composer.k(K.Q_2.a)).q;
                    // Gradient behind the label depends on the selection state
                    List list;
                    // The surface gradient is used only when state is false and the Boolean held
                    // by modifier is false; if either one is true, the label gets the highlight
                    // gradient.
                    if (!state && !(Boolean) ((N.b0_2) modifier).getValue()) {
                        g0.v_2[] colors = new g0.v_2[2];
                        long surfaceColor = BrowserTheme.surfaceColor;
                        colors[0] = new g0.v_2(surfaceColor);
                        // The second stop is surfaceColor passed through g0.v_2.b with 0.02, where
                        // the highlight branch uses 0.08.
                        long fadedColor = g0.v_2.b(0.02F, surfaceColor);
                        colors[1] = new g0.v_2(fadedColor);
                        list = L4.o_2.u0(colors);
                    } else {
                        g0.v_2[] colors = new g0.v_2[2];
                        long highlightColor = BrowserTheme.highlightColor;
                        colors[0] = new g0.v_2(highlightColor);
                        long tintedColor = g0.v_2.b(0.08F, BrowserTheme.surfaceColor);
                        colors[1] = new g0.v_2(tintedColor);
                        list = L4.o_2.u0(colors);
                    }
                    Z.o_2 background = androidx.compose.foundation.a_2.a(modifierCompanion, H2.f_2.z(list), BrowserTheme.shape, 4);
                    float vertical = 10;
                    // The first padding value is 28 when showConfirmation is true and 12 when it
                    // is false; the remaining values stay 10, 12 and 10.
                    Z.o_2 padded = androidx.compose.foundation.layout.a_2.n(background, showConfirmation ? (float) 28 : 12, vertical, 12, vertical);
                    // onSync must hold a String in this branch; any other type fails the cast.
                    K.h1_2.b((String) onSync, padded, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            null, composer, 0, 3120, 120824);
                }
                return unit;
            }
            default: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The default branch lays out a column padded by 28, with 12 between its
                    // children.
                    Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 28);
                    v.b_2 arrangement = v.j_2.a;
                    float spacing = 12;
                    v.w_2 columnPolicy = v.u_2.a(new v.g_2(spacing), Z.b_2.o, composer, 6);
                    // The key hash and local map are read before composer.X(). The same reads, X,
                    // node creation and the four setter steps repeat for the button row below, so
                    // any change should keep both sequences alike.
                    int keyHash = composer.P;
                    N.m0_2 localMap = composer.m();
                    Z.o_2 materialized = Z.a_2.d(composer, paddedModifier);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeConstructor = y0.i_2.b;
                    composer.X();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    y0.h_2 setMeasurePolicy = y0.i_2.e;
                    N.d_2.Z(composer, setMeasurePolicy, columnPolicy);
                    y0.h_2 setLocalMap = y0.i_2.d;
                    N.d_2.Z(composer, setLocalMap, localMap);
                    y0.h_2 setKeyHash = y0.i_2.f;
                    // The key-hash setter runs only when composer.O_3 is true or when Y4.k_2.a
                    // finds that the value from composer.K() differs from keyHash.
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), keyHash)) {
                        Y0.a_2.w(keyHash, composer, keyHash, setKeyHash);
                    }
                    y0.h_2 setModifier = y0.i_2.c;
                    N.d_2.Z(composer, setModifier, materialized);
                    // state selects the icon and, together with showConfirmation, the title and
                    // the message text.
                    m0.f_2 icon = state ? q0.c_2.r() : I5.d_2.I();
                    long accentColor = BrowserTheme.accentColor;
                    K.f0_2.a(icon, null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 36), accentColor, composer, 3504, 0);
                    // When state is true, the title is the Kids text whatever showConfirmation
                    // holds. When state is false, showConfirmation false gives the media-home
                    // title and true gives "Make Home yours".
                    String title = state ? "Build this Kids Home"
                            : !showConfirmation ? "Make Surge Player your media home" : "Make Home yours";
                    N.V0 typography = K.n1_2.a;
                    K.h1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((K.m1_2) composer.k(typography)).f, composer, 0, 0, 65534);
                    // Four messages cover every pair. State true without showConfirmation asks to
                    // connect from an adult profile; state true with it describes how this
                    // profile's Home fills. State false without it asks to connect a source; state
                    // false with it explains how Home fills.
                    String message = state && !showConfirmation
                            ? "Connect a library from an adult profile, then return here and add favorite movies, series, and channels for this profile."
                            : state
                            ? "This profile's Home fills with its favorites, Continue Watching, lists, and recently watched channels. Unlock it if needed, browse your library, and add the items you want the child to see."
                            : !showConfirmation
                            ? "Surge Player brings your personal media connections into one place. Connect a server, network playlist, or authorized provider account to begin."
                            : "Home fills as you use your library. Favorite movies, series, and channels, start watching something, or create a list to build your personal rows.";
                    H0.I messageStyle = ((K.m1_2) composer.k(typography)).j;
                    N.V0 colorScheme = K.Q_2.a;
                    K.h1_2.b(message, null, ((K.O_2) composer.k(colorScheme)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, messageStyle, composer, 0, 0, 65530);
                    // composer.T here and composer.p(false) after the hint both run whether or not
                    // state is true, so the calls around the optional hint are the same in both
                    // cases.
                    composer.T(1194165058);
                    if (state) {
                        H0.I hintStyle = ((K.m1_2) composer.k(typography)).k;
                        K.h1_2.b("To lock it: select Manage Kids profile below (or long-press the profile in the left rail), choose Lock, and create or enter the 4\u20136 digit parental PIN. Leaving Kids Home will then require that PIN.",
                                null, ((K.O_2) composer.k(colorScheme)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, hintStyle, composer, 6, 0, 65530);
                    }
                    composer.p(false);
                    // Row holding the action buttons
                    v.Q_2 rowPolicy = v.P_2.a(new v.g_2(spacing), Z.b_2.m, composer, 6);
                    int rowKeyHash = composer.P;
                    N.m0_2 rowLocalMap = composer.m();
                    Z.o_2 rowMaterialized = Z.a_2.d(composer, modifierCompanion);
                    composer.X();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, setMeasurePolicy, rowPolicy);
                    N.d_2.Z(composer, setLocalMap, rowLocalMap);
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), rowKeyHash)) {
                        Y0.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    N.d_2.Z(composer, setModifier, rowMaterialized);
                    // The first button's click action is onSync cast to X4.a_2, and its content
                    // comes from a HomeEmptyStateLambda built with showConfirmation and 7.
                    V.b_2 buttonContent = V.c_2.b(1489520417, new HomeEmptyStateLambda(showConfirmation, 7), composer);
                    K.L0_2.b((X4.a_2) onSync, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368, 510);
                    composer.T(-2012453825);
                    // A second button, whose click action is modifier cast to X4.a_2, appears only
                    // when state is true.
                    if (state) {
                        V.b_2 manageContent = ComposableSingletons.lambda51;
                        K.L0_2.b((X4.a_2) modifier, null, false, null, null, null, null, null, null, manageContent, composer, 805306368,
                                510);
                    }
                    composer.p(false);
                    // These two composer.p(true) calls pair with the two composer.X() calls: first
                    // the row's, then the column's.
                    composer.p(true);
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
