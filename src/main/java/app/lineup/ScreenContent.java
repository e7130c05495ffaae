/*
 * Composable content function with three arguments whose kind picks one of ten pieces of UI: a
 * playlist action button; labels for the favourite, caption, play and profile-lock buttons; a
 * support card; an EPG guide candidate; an EPG filter label; a row of library section buttons; and
 * a selected-category summary. arg1 and arg2 carry the two captured values, and each kind casts
 * them to its own types, so the constructor and arguments used must match the kind. Every kind can
 * skip its body depending on the change flags and composer.B(), and it returns K4.A_2.a.
 */
package app.lineup;

import app.search.SearchViewModel;
import app.search.DisplayItem;
import app.search.ActionCallback;

import app.settings2.TaskDispatcher;
import app.settings2.Defaults;

import app.channels.state.EpgFilter;
import app.channels.state.EpgMatchUiState;

import app.download.EpgGuideCandidate;

import com.syrora.data.prefs.AppPreferences;

import app.pin.DiagnosticsScreenKt;

import app.support.SupportComposables;
import app.diagnostics.SupportReportManager;

import app.dralafen.LibrarySection;
import app.dralafen.DralaFenStyles;
import app.dralafen.DralaFenUiState;
import app.dralafen.DralaFenViewModel;

import app.billing.PlayBillingHelpers;

import K.L0_2;
import K.h1_2;
import K.m1_2;
import K.n1_2;

import N.U0_2;
import N.V_2;
import N.b0_2;
import N.m0_2;

import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.home.HomeViewModel;
import app.home.ManageProfileAction;
import app.home.ProfileAction2;

public final class ScreenContent implements X4.f_2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    /**
     * This constructor keeps the argument order: obj goes to arg1 and obj2 goes to arg2.
     */
    public ScreenContent(Object obj, int i, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    /**
     * This constructor swaps the order: the state holder goes to arg1 and obj goes to arg2. That
     * matches kinds 0, 2, 6, 8 and the default, which cast arg1 to b0_2.
     */
    public ScreenContent(Object obj, b0_2 mutableState, int i) {
        this.kind = i;
        this.arg2 = obj;
        this.arg1 = mutableState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // obj5 always holds arg1 and obj4 holds arg2; a kind paired with the wrong argument types
        // fails with ClassCastException at its casts.
        V_2 composerEmpty = N.l_2.a;
        Z.l_2 modifierCompanion = Z.l_2.a;
        K4.A_2 unit = K4.A_2.a;
        Object obj4 = this.arg2;
        Object obj5 = this.arg1;
        switch (this.kind) {
            case 0:
                w.c_2 itemScope = (w.c_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                // After Y4.k_2.f runs, 17 = 16+1 means the body is skipped only when bit 16 is
                // set, bit 1 is clear and composer.B() returns true; every later case uses the
                // same test.
                Y4.k_2.f("$this$item", itemScope);
                // Skip recomposition when nothing changed
                if ((changed & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    b0_2 mutableState = (b0_2) obj5;
                    X4.c_2 oneArgFunction = (X4.c_2) obj4;
                    // z is true when at least one playlist exists, and it is passed to L0_2.g;
                    // this matches PlaylistActions kind 0, which needs a chosen or first playlist
                    // to do anything.
                    boolean z = !((ChannelListState) mutableState.getValue()).playlists.isEmpty();
                    Z.o_2 defaultModifier = Defaults.applyDefaults(modifierCompanion);
                    composer.T(-232231951);
                    // The PlaylistActions callback is rebuilt only when composer.f is true for the
                    // state holder or the function, or when composer.K() returns the value in
                    // composerEmpty.
                    boolean invalid = composer.f(mutableState) | composer.f(oneArgFunction);
                    Object remembered = composer.K();
                    if (invalid || remembered == composerEmpty) {
                        remembered = new PlaylistActions(oneArgFunction, mutableState, 0);
                        composer.d0(remembered);
                    }
                    composer.p(false);
                    L0_2.g((X4.a_2) remembered, defaultModifier, z, null, null, null, null, null, null, ChannelListComposables.playlistButtonContent, composer, 805306368, 504);
                }
                break;
            case 1:
                v.S_2 buttonScope = (v.S_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope);
                if ((changed2 & 17) == 16 && composer2.B()) {
                    composer2.O();
                } else {
                    DisplayItem displayItem = (DisplayItem) obj4;
                    SearchViewModel searchViewModel = (SearchViewModel) obj5;
                    // The label comes from the favourite flag stored in the search view model's
                    // preferences for this item's playlist id and VOD id, and that flag is read
                    // each time this body runs.
                    VodItemEntity item = displayItem.item;
                    Y4.k_2.f("item", item);
                    String playlistId = item.getPlaylistId();
                    String vodId = item.getVodId();
                    h1_2.b(AppPreferences.isFavoriteGroupForActiveProfile(searchViewModel.prefs, playlistId, vodId) ? "Remove Favorite" : "Add to Favorites", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                break;
            case 2:
                v.S_2 buttonScope2 = (v.S_2) obj;
                N.p_2 composer3 = (N.p_2) obj2;
                int changed3 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$Button", buttonScope2);
                if ((changed3 & 17) == 16 && composer3.B()) {
                    composer3.O();
                } else {
                    // When the state holder is true the label is "Hide caption languages";
                    // otherwise arg2 is appended, so "en, fr" gives "Caption languages: en, fr".
                    // arg2 must be non-null here, because String.concat throws on null.
                    h1_2.b(((Boolean) ((b0_2) obj5).getValue()).booleanValue() ? "Hide caption languages" : "Caption languages: ".concat((String) obj4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                break;
            case 3:
                v.S_2 buttonScope3 = (v.S_2) obj;
                N.p_2 composer4 = (N.p_2) obj2;
                int changed4 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$Button", buttonScope3);
                if ((changed4 & 17) == 16 && composer4.B()) {
                    composer4.O();
                } else {
                    // Series take priority over progress: a series item always reads "Open
                    // series", and a non-series item reads "Resume" when a WatchProgressEntity is
                    // present and "Play" when arg2 is null.
                    h1_2.b(((VodItemEntity) obj5).isSeries() ? "Open series" : (WatchProgressEntity) obj4 != null ? "Resume" : "Play", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                break;
            case 4:
                v.x_2 columnScope = (v.x_2) obj;
                N.p_2 composer5 = (N.p_2) obj2;
                int changed5 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$Card", columnScope);
                if ((changed5 & 17) == 16 && composer5.B()) {
                    composer5.O();
                } else {
                    // Builds a column, modified by a_2.k with 16, that holds the arg1 text, an
                    // element from c_2.g with 8, and DiagnosticsScreenKt.ActionButton.
                    Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16);
                    v.w_2 measurePolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer5, 0);
                    int i2 = composer5.P;
                    m0_2 localMap = composer5.m();
                    Z.o_2 materialized = Z.a_2.d(composer5, paddedModifier);
                    y0.j_2.c.getClass();
                    y0.n_2 layoutNodeFactory = y0.i_2.b;
                    composer5.X();
                    // Create the layout node on first composition, reuse it afterwards
                    if (composer5.O_3) {
                        composer5.l(layoutNodeFactory);
                    } else {
                        composer5.g0();
                    }
                    N.d_2.Z(composer5, y0.i_2.e, measurePolicy);
                    N.d_2.Z(composer5, y0.i_2.d, localMap);
                    y0.h_2 composeNodeSetter = y0.i_2.f;
                    // The setAndBind step runs when O_3 is set or when the value returned by
                    // composer5.K() differs from composer5.P, which was read into i2 before the
                    // node was set up.
                    if (composer5.O_3 || !Y4.k_2.a(composer5.K(), Integer.valueOf(i2))) {
                        PlayBillingHelpers.setAndBind(i2, composer5, i2, composeNodeSetter);
                    }
                    N.d_2.Z(composer5, y0.i_2.c, materialized);
                    H0.I textStyle = ((m1_2) composer5.k(n1_2.a)).l;
                    h1_2.b((String) obj5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer5, 0, 0, 65534);
                    v.c_2.b(composer5, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 8));
                    composer5.T(-611944195);
                    SupportReportManager supportReportManager = (SupportReportManager) obj4;
                    // A TaskDispatcher of kind 9 holding the support report manager is remembered,
                    // and it is rebuilt only when composer5.h(manager) is true or nothing usable
                    // is stored.
                    boolean invalid2 = composer5.h(supportReportManager);
                    Object remembered2 = composer5.K();
                    if (invalid2 || remembered2 == composerEmpty) {
                        remembered2 = new TaskDispatcher(9, supportReportManager);
                        composer5.d0(remembered2);
                    }
                    composer5.p(false);
                    DiagnosticsScreenKt.ActionButton((X4.a_2) remembered2, null, SupportComposables.buttonContent, composer5, 384, 2);
                    // This p(true) ends the node opened after composer5.X(); the inner remember
                    // group was already closed by the p(false) above.
                    composer5.p(true);
                }
                break;
            case 5:
                v.S_2 buttonScope4 = (v.S_2) obj;
                N.p_2 composer6 = (N.p_2) obj2;
                int changed6 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$OutlinedButton", buttonScope4);
                if ((changed6 & 17) == 16 && composer6.B()) {
                    composer6.O();
                } else {
                    // Builds a full-width column with the candidate's name and source, using the
                    // same node setup as kind 4. The listings line and the import time are added
                    // only when the arg2 list is non-null.
                    Z.o_2 fullWidthModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f);
                    v.w_2 measurePolicy2 = v.u_2.a(v.j_2.c, Z.b_2.o, composer6, 0);
                    int i3 = composer6.P;
                    m0_2 localMap2 = composer6.m();
                    Z.o_2 materialized2 = Z.a_2.d(composer6, fullWidthModifier);
                    y0.j_2.c.getClass();
                    y0.n_2 layoutNodeFactory2 = y0.i_2.b;
                    composer6.X();
                    if (composer6.O_3) {
                        composer6.l(layoutNodeFactory2);
                    } else {
                        composer6.g0();
                    }
                    N.d_2.Z(composer6, y0.i_2.e, measurePolicy2);
                    N.d_2.Z(composer6, y0.i_2.d, localMap2);
                    y0.h_2 composeNodeSetter2 = y0.i_2.f;
                    if (composer6.O_3 || !Y4.k_2.a(composer6.K(), Integer.valueOf(i3))) {
                        PlayBillingHelpers.setAndBind(i3, composer6, i3, composeNodeSetter2);
                    }
                    N.d_2.Z(composer6, y0.i_2.c, materialized2);
                    EpgGuideCandidate epgGuideCandidate = (EpgGuideCandidate) obj5;
                    h1_2.b(epgGuideCandidate.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                    H0.I textStyle2 = ((m1_2) composer6.k(n1_2.a)).l;
                    h1_2.b(epgGuideCandidate.source, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer6, 0, 0, 65534);
                    composer6.T(-330627677);
                    // Only whether the list is present matters here, not what it contains. The
                    // composer6.p(false) after the if closes the T group in both branches.
                    if (((List) obj4) != null) {
                        h1_2.b(epgGuideCandidate.hasCurrentListings ? "Current/upcoming listings available" : "No current/upcoming guide data", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer6.k(n1_2.a)).l, composer6, 0, 0, 65534);
                        // Date takes importedAt as epoch milliseconds; the result is formatted in
                        // the default locale's date-time style and prefixed with "Imported: "
                        // through concatPair.
                        h1_2.b(PlayBillingHelpers.concatPair("Imported: ", DateFormat.getDateTimeInstance().format(new Date(epgGuideCandidate.importedAt))), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((m1_2) composer6.k(n1_2.a)).l, composer6, 0, 0, 65534);
                    }
                    composer6.p(false);
                    composer6.p(true);
                }
                break;
            case 6:
                v.S_2 buttonScope5 = (v.S_2) obj;
                N.p_2 composer7 = (N.p_2) obj2;
                int changed7 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$OutlinedButton", buttonScope5);
                if ((changed7 & 17) == 16 && composer7.B()) {
                    composer7.O();
                } else {
                    // The filter's label gets " Selected" appended when the screen's activeFilter
                    // is the very same object as arg2, so a label X shows as "X Selected".
                    EpgFilter activeFilter = ((EpgMatchUiState) ((b0_2) obj5).getValue()).activeFilter;
                    EpgFilter epgFilter = (EpgFilter) obj4;
                    h1_2.b(activeFilter == epgFilter ? epgFilter.label.concat(" Selected") : epgFilter.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                }
                break;
            case 7:
                v.S_2 buttonScope6 = (v.S_2) obj;
                N.p_2 composer8 = (N.p_2) obj2;
                int changed8 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope6);
                if ((changed8 & 17) == 16 && composer8.B()) {
                    composer8.O();
                } else {
                    // arg2 must be a ManageProfileAction, because the cast throws
                    // ClassCastException for any other ProfileAction2; its profile id picks
                    // "Unlock" for locked profiles and "Lock" otherwise.
                    String profileId = ((ManageProfileAction) ((ProfileAction2) obj4)).profile.getProfileId();
                    HomeViewModel homeViewModel = (HomeViewModel) obj5;
                    Y4.k_2.f("profileId", profileId);
                    h1_2.b(homeViewModel.settings.isProfileLocked(profileId) ? "Unlock" : "Lock", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                }
                break;
            case 8:
                w.c_2 itemScope3 = (w.c_2) obj;
                N.p_2 composer9 = (N.p_2) obj2;
                int changed9 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", itemScope3);
                if ((changed9 & 17) == 16 && composer9.B()) {
                    composer9.O();
                } else {
                    v.b_2 arrangement = v.j_2.a;
                    // Builds a row spaced with v.g_2(10) that has one button for each library
                    // section currently holding categories, in LibrarySection.entries order; if no
                    // section has any, the row is empty.
                    v.Q_2 rowPolicy = v.P_2.a(new v.g_2(10), Z.b_2.m, composer9, 6);
                    int i4 = composer9.P;
                    m0_2 localMap3 = composer9.m();
                    Z.o_2 materialized3 = Z.a_2.d(composer9, modifierCompanion);
                    y0.j_2.c.getClass();
                    y0.n_2 layoutNodeFactory3 = y0.i_2.b;
                    composer9.X();
                    if (composer9.O_3) {
                        composer9.l(layoutNodeFactory3);
                    } else {
                        composer9.g0();
                    }
                    N.d_2.Z(composer9, y0.i_2.e, rowPolicy);
                    N.d_2.Z(composer9, y0.i_2.d, localMap3);
                    y0.h_2 composeNodeSetter3 = y0.i_2.f;
                    if (composer9.O_3 || !Y4.k_2.a(composer9.K(), Integer.valueOf(i4))) {
                        PlayBillingHelpers.setAndBind(i4, composer9, i4, composeNodeSetter3);
                    }
                    N.d_2.Z(composer9, y0.i_2.c, materialized3);
                    composer9.T(-166185211);
                    L4.e_2 sections = LibrarySection.entries;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = sections.iterator();
                    U0_2 setupState;
                    // Keep only sections that have categories
                    while (true) {
                        boolean hasNext = it.hasNext();
                        // setupState is assigned on every pass, including the last one that
                        // breaks, so it is always set when the second loop reads it.
                        setupState = (b0_2) obj5;
                        if (!hasNext) {
                            break;
                        }
                        Object next = it.next();
                        LibrarySection librarySection2 = (LibrarySection) next;
                        // For example, with three sections where only one has no categories,
                        // arrayList ends up holding the other two in their original order.
                        if (!((DralaFenUiState) setupState.getValue()).categoriesFor(librarySection2).isEmpty()) {
                            arrayList.add(next);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        LibrarySection librarySection = (LibrarySection) it2.next();
                        // Each section opens and closes its own group around the remembered
                        // ActionCallback of kind 28, which is rebuilt only when
                        // composer9.h(viewModel) | composer9.f(section) is true.
                        composer9.T(-1299365371);
                        DralaFenViewModel dralaFenViewModel = (DralaFenViewModel) obj4;
                        boolean invalid3 = composer9.h(dralaFenViewModel) | composer9.f(librarySection);
                        Object remembered3 = composer9.K();
                        if (invalid3 || remembered3 == composerEmpty) {
                            remembered3 = new ActionCallback(dralaFenViewModel, 28, librarySection);
                            composer9.d0(remembered3);
                        }
                        X4.a_2 function0 = (X4.a_2) remembered3;
                        composer9.p(false);
                        // The third argument is true for every section except the one currently
                        // selected in the state, and the label comes from ButtonLabel kind 16 with
                        // that section.
                        L0_2.b(function0, Z.a_2.b(modifierCompanion, DralaFenStyles.sectionButton), ((DralaFenUiState) setupState.getValue()).selectedSection != librarySection, null, null, null, null, null, null, V.c_2.b(86064508, new ButtonLabel(16, librarySection), composer9), composer9, 805306368, 504);
                    }
                    // This p(false) closes the T group around the loop, and the p(true) after it
                    // ends the row node.
                    composer9.p(false);
                    composer9.p(true);
                }
                break;
            default:
                w.c_2 itemScope4 = (w.c_2) obj;
                N.p_2 composer10 = (N.p_2) obj2;
                int changed10 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", itemScope4);
                if ((changed10 & 17) == 16 && composer10.B()) {
                    composer10.O();
                } else {
                    // Shows the selected section's title and the size of the arg2 set, so a title
                    // of Movies with three entries reads "Movies: 3 categories selected".
                    h1_2.b(((DralaFenUiState) ((b0_2) obj5).getValue()).selectedSection.title + ": " + ((Set) obj4).size() + " categories selected", null, 0L, 0L, null, M0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 196608, 0, 131038);
                }
                break;
        }
        return unit;
    }
}
