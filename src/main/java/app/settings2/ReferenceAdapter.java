/*
 * Adapts one-argument calls to methods of several view models, chosen by an integer caseId, so a
 * single class can act as the function object for many targets. The constructors pass the
 * receiver, owning class, method name and JVM descriptor to Y4.i_2; the VodTitlesViewModel and
 * LibraryConnectionViewModel forms derive the name and descriptor from the id. invoke switches on
 * caseId and casts the inherited receiver field e to the type that case expects. It then either
 * forwards to a view model method or edits a state flow directly in a read-copy-retry loop. The
 * caseId must match the receiver type, or the cast in invoke throws ClassCastException.
 */
package app.settings2;

import app.vod.VodSort;
import app.vod.VodTab;
import app.vod.VodUiState;
import app.vod.VodTitlesViewModel;
import app.connection2.LibraryConnectionViewModel;
import app.connection2.AddPlaylistUiState;
import app.ui.channels.ChannelListViewModel;
import com.syrora.data.prefs.AppPreferences;
import app.diagnostics.PerfTracer;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.Locale;

/**
 * Extends Y4.i_2, which receives the reference metadata, and implements X4.c_2 through the
 * single-argument invoke below.
 */
public final class ReferenceAdapter extends Y4.i_2 implements X4.c_2 {
    /**
     * caseId drives both the metadata helpers and the switch in invoke; it must agree with the
     * receiver type, since invoke casts e without checking it.
     */
    public final int caseId;

    /**
     * The parameters arrive as (p, receiver, owner, name, signature, flags) but are reordered to
     * (p, flags, owner, receiver, name, signature) for the superclass, so callers must follow this
     * constructor's order, not the superclass's.
     */
    public ReferenceAdapter(int p, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(p, flags, owner, receiver, name, signature);
        this.caseId = caseId;
    }

    /**
     * Fixes the first superclass argument to 1 and the flags to 0; ids 10 to 13 get their own
     * method names and every other id is described as isVodFavorite.
     */
    public ReferenceAdapter(VodTitlesViewModel vodTitlesViewModel, int i) {
        super(1, 0, VodTitlesViewModel.class, vodTitlesViewModel, vodName(i), vodSignature(i));
        this.caseId = i;
    }

    private static String vodName(int i) {
        if (i == 10) {
            return "progressFor";
        }
        if (i == 11) {
            return "setSort";
        }
        if (i == 12) {
            return "selectTab";
        }
        // Any id other than 10 to 13 lands here, including 8 and 9, which invoke routes to
        // selectEpisode and isFavorite.
        return i != 13 ? "isVodFavorite" : "selectCategory";
    }

    /**
     * Must describe the same method that vodName picks for the id; both if-chains test the ids in
     * the same order, so a change to one needs the matching change in the other.
     */
    private static String vodSignature(int i) {
        if (i == 10) {
            return "progressFor(Lcom/syrora/data/db/entity/VodItemEntity;)Lcom/syrora/data/db/entity/WatchProgressEntity;";
        }
        if (i == 11) {
            return "setSort(Lcom/syrora/ui/vod/VodSort;)V";
        }
        if (i == 12) {
            return "selectTab(Lcom/syrora/ui/vod/VodTab;)V";
        }
        return i != 13 ? "isVodFavorite(Lcom/syrora/data/db/entity/VodItemEntity;)Z" : "selectCategory(Ljava/lang/String;)V";
    }

    /**
     * Uses the same fixed arguments as the VOD constructor, with metadata chosen by connectionName
     * and connectionSignature.
     */
    public ReferenceAdapter(LibraryConnectionViewModel libraryConnectionViewModel, int i) {
        super(1, 0, LibraryConnectionViewModel.class, libraryConnectionViewModel, connectionName(i), connectionSignature(i));
        this.caseId = i;
    }

    /**
     * Several ids share a name: 18 and 21 give setUsername, 19 and 22 give setPassword, and 20, 23
     * and 28 give setServerUrl. Any id outside 18 to 28, such as 17, is described as
     * setDisplayName.
     */
    private static String connectionName(int i) {
        switch (i) {
            case 18:
                return "setUsername";
            case 19:
                return "setPassword";
            case 20:
                return "setServerUrl";
            case 21:
                return "setUsername";
            case 22:
                return "setPassword";
            case 23:
                return "setServerUrl";
            case 24:
                return "setSurgeFingerprint";
            case 25:
                return "setSurgePairingCode";
            case 26:
                return "setM3uUrl";
            case 27:
                return "setEpgUrl";
            case 28:
                return "setServerUrl";
            default:
                return "setDisplayName";
        }
    }

    /**
     * Mirrors connectionName case by case; each descriptor takes one String and returns void,
     * matching the String that cases 17 to 28 of invoke cast their argument to.
     */
    private static String connectionSignature(int i) {
        switch (i) {
            case 18:
                return "setUsername(Ljava/lang/String;)V";
            case 19:
                return "setPassword(Ljava/lang/String;)V";
            case 20:
                return "setServerUrl(Ljava/lang/String;)V";
            case 21:
                return "setUsername(Ljava/lang/String;)V";
            case 22:
                return "setPassword(Ljava/lang/String;)V";
            case 23:
                return "setServerUrl(Ljava/lang/String;)V";
            case 24:
                return "setSurgeFingerprint(Ljava/lang/String;)V";
            case 25:
                return "setSurgePairingCode(Ljava/lang/String;)V";
            case 26:
                return "setM3uUrl(Ljava/lang/String;)V";
            case 27:
                return "setEpgUrl(Ljava/lang/String;)V";
            case 28:
                return "setServerUrl(Ljava/lang/String;)V";
            default:
                return "setDisplayName(Ljava/lang/String;)V";
        }
    }

    /**
     * Returns either the result of a forwarded call (cases 1, 2, 9, 10 and the focus cases 14 and
     * 15) or the unit value K4.A_2.a. Any caseId above 28 or below 0 reaches the default branch.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        switch (i) {
            case 0:
                String p0 = (String) obj;
                Y4.k_2.f("p0", p0);
                AccountViewModel accountViewModel = (AccountViewModel) this.e;
                accountViewModel.getClass();
                AppPreferences appPreferences = accountViewModel.settings;
                appPreferences.getClass();
                // The preference is queued with apply before the state flow changes, so it is
                // saved even while the loop below retries; apply on SharedPreferences writes to
                // disk asynchronously.
                appPreferences.prefs.edit().putString("audio_channel_mode", p0).apply();
                m5.W_2 mutableStateFlow = accountViewModel.uiState;
                // Each pass of this read-copy-retry loop takes a fresh value, builds a copy with
                // p0 in one slot, and stops once h returns true. The two trailing ints given to
                // copy differ from case to case and are kept as they stand.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    m5.W_2 mutableStateFlow2 = mutableStateFlow;
                    boolean zH = mutableStateFlow2.h(value, SettingsUiState.copy((SettingsUiState) value, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false,
                            false, false, false, false, false, false, false, false, false, false, null, false,
                            false, false, null, p0, 0, false, false, false, null, false, false, null, null, false,
                            false, false, false, null, null, null, null, null, null, false, false, null, false,
                            null, null, null, false, null, null, null, false, false, null, -134217729, 1073741823));
                    mutableStateFlow = mutableStateFlow2;
                    if (zH) {
                        break;
                    }
                }
                // Called only after h has accepted the new state; when pairingState is null
                // nothing further happens.
                TaskDispatcher task = accountViewModel.pairingState;
                if (task != null) {
                    task.invoke();
                }
                return K4.A_2.a;
            case 1:
                String p02 = (String) obj;
                Y4.k_2.f("p0", p02);
                // Cases 1 and 2 are identical and return whatever verifyPin returns, unchanged.
                return ((AccountViewModel) this.e).verifyPin(p02);
            case 2:
                String p03 = (String) obj;
                Y4.k_2.f("p0", p03);
                return ((AccountViewModel) this.e).verifyPin(p03);
            case 3:
                ((AccountViewModel) this.e).setFlag(((Boolean) obj).booleanValue());
                return K4.A_2.a;
            case 4:
                long jLongValue = ((Number) obj).longValue();
                AccountViewModel accountViewModel2 = (AccountViewModel) this.e;
                accountViewModel2.getClass();
                // The id is not checked here. It is handed to a new
                // AccountViewModel$deleteItemsById$1 that is passed to j5.B_2.w, and invoke
                // returns the unit value as soon as that call returns.
                j5.B_2.w(androidx.lifecycle.Q_2.i(accountViewModel2), null, null, new AccountViewModel$deleteItemsById$1(accountViewModel2, jLongValue, null), 3);
                return K4.A_2.a;
            case 5:
                long jLongValue2 = ((Number) obj).longValue();
                AccountViewModel accountViewModel3 = (AccountViewModel) this.e;
                accountViewModel3.getClass();
                // Follows the same pattern as case 4 but with AccountViewModel$deleteItem$1. The
                // Number is narrowed with longValue, so a fractional Double would be truncated.
                j5.B_2.w(androidx.lifecycle.Q_2.i(accountViewModel3), null, null, new AccountViewModel$deleteItem$1(accountViewModel3, jLongValue2, null), 3);
                return K4.A_2.a;
            case 6:
                String p04 = (String) obj;
                Y4.k_2.f("p0", p04);
                AccountViewModel accountViewModel4 = (AccountViewModel) this.e;
                accountViewModel4.getClass();
                m5.W_2 mutableStateFlow3 = accountViewModel4.uiState;
                while (true) {
                    Object value2 = mutableStateFlow3.getValue();
                    m5.W_2 mutableStateFlow4 = mutableStateFlow3;
                    SettingsUiState settingsUiState = (SettingsUiState) value2;
                    // Keep only the digits, at most six of them
                    StringBuilder sb = new StringBuilder();
                    int length = p04.length();
                    // The filter sits inside the retry loop, so it is recomputed on every pass.
                    // For input "12-34 a5" the builder ends as "12345". Character.isDigit also
                    // accepts non-ASCII Unicode digits, which pass through.
                    for (int i2 = 0; i2 < length; i2++) {
                        char cCharAt = p04.charAt(i2);
                        if (Character.isDigit(cCharAt)) {
                            sb.append(cCharAt);
                        }
                    }
                    String string = sb.toString();
                    Y4.k_2.e("toString(...)", string);
                    // The filtered string goes through g5.n_2.c1(6, ...) before it is stored; an
                    // input with no digits hands an empty string to c1.
                    if (mutableStateFlow4.h(value2, SettingsUiState.copy(settingsUiState, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false,
                            false, false, false, false, false, false, false, false, false, false, null, false,
                            false, false, null, null, 0, false, false, false, null, false, false, null, null, false,
                            false, false, false, null, null, g5.n_2.c1(6, string), null, null, null, false, false, null,
                            false, null, null, null, false, null, null, null, false, false, null, -1, 1073737727))) {
                        return K4.A_2.a;
                    }
                    mutableStateFlow3 = mutableStateFlow4;
                }
            case 7:
                // Stores the Boolean in uiState with the same retry pattern; unboxing throws
                // NullPointerException if obj is null.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                m5.W_2 mutableStateFlow5 = ((AccountViewModel) this.e).uiState;
                while (true) {
                    Object value3 = mutableStateFlow5.getValue();
                    boolean zH2 = mutableStateFlow5.h(value3, SettingsUiState.copy((SettingsUiState) value3, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false,
                            false, false, false, false, false, false, false, false, false, false, false, null,
                            false, false, false, null, null, 0, false, false, false, null, false, false, null,
                            null, false, false, false, false, null, null, null, null, null, null, zBooleanValue,
                            false, null, false, null, null, null, false, null, null, null, false, false, null,
                            -1, 1073676287));
                    if (zH2) {
                        break;
                    }
                }
                return K4.A_2.a;
            case 8:
                VodEpisodeEntity p05 = (VodEpisodeEntity) obj;
                Y4.k_2.f("p0", p05);
                ((VodTitlesViewModel) this.e).selectEpisode(p05);
                return K4.A_2.a;
            case 9:
                VodItemEntity p06 = (VodItemEntity) obj;
                Y4.k_2.f("p0", p06);
                // Cases 9 and 10 return the view model's answer directly as the invoke result,
                // without touching any state.
                return ((VodTitlesViewModel) this.e).isFavorite(p06);
            case 10:
                VodItemEntity p07 = (VodItemEntity) obj;
                Y4.k_2.f("p0", p07);
                return ((VodTitlesViewModel) this.e).findWatchProgress(p07);
            case 11:
                VodSort p08 = (VodSort) obj;
                Y4.k_2.f("p0", p08);
                VodTitlesViewModel vodTitlesViewModel = (VodTitlesViewModel) this.e;
                vodTitlesViewModel.getClass();
                m5.W_2 mutableStateFlow6 = vodTitlesViewModel.filterState;
                // The sort is written only when it differs by reference from the current one, so
                // choosing the active sort leaves filterState untouched.
                if (((VodUiState) mutableStateFlow6.getValue()).sort != p08) {
                    Object value4;
                    // The loop body is empty: all the work happens in the condition, which rereads
                    // the value and retries the copy until h succeeds.
                    while (!mutableStateFlow6.h(value4 = mutableStateFlow6.getValue(), VodUiState.copy((VodUiState) value4, null, null, null, null, null, false, null, 250, p08, null, 1279))) {
                    }
                }
                return K4.A_2.a;
            case 12:
                VodTab tab = (VodTab) obj;
                Y4.k_2.f("p0", tab);
                ((VodTitlesViewModel) this.e).selectTab(tab);
                return K4.A_2.a;
            case 13:
                String str = (String) obj;
                VodTitlesViewModel vodTitlesViewModel2 = (VodTitlesViewModel) this.e;
                m5.W_2 mutableStateFlow8 = vodTitlesViewModel2.filterState;
                VodUiState vodUiState2 = (VodUiState) mutableStateFlow8.getValue();
                VodTab vodTab = vodUiState2.selectedTab;
                // When FAVORITES or RECENTLY_WATCHED is selected, the choice applies to contentTab
                // instead. For example, with FAVORITES selected and contentTab T, vodTab2 is T, so
                // vodTab != vodTab2 and the update runs even when the category is unchanged.
                VodTab vodTab2 = (vodTab == VodTab.FAVORITES || vodTab == VodTab.RECENTLY_WATCHED) ? vodUiState2.contentTab : vodTab;
                // Nothing happens when the resolved tab equals the selected tab and Y4.k_2.a
                // reports the categories as matching. str may be null here, since this case makes
                // no p0 check.
                if (vodTab != vodTab2 || (!Y4.k_2.a(vodUiState2.selectedCategory, str))) {
                    // A null category is logged as "All"; the tab text comes from q0.c_2.a.
                    PerfTracer.INSTANCE.log("VOD category input received (tab=" + q0.c_2.a(vodTab2) + ", category=" + (str == null ? "All" : str) + ")");
                    // The choice is recorded in lastSelectedByTab under the resolved tab before
                    // filterState changes.
                    vodTitlesViewModel2.lastSelectedByTab.put(vodTab2, str);
                    while (true) {
                        Object value5 = mutableStateFlow8.getValue();
                        m5.W_2 mutableStateFlow9 = mutableStateFlow8;
                        VodUiState vodUiState3 = (VodUiState) value5;
                        // The copy also resets the sort to VodSort.DEFAULT, so changing category
                        // discards any sort chosen through case 11.
                        if (mutableStateFlow9.h(value5, VodUiState.copy(vodUiState3, null, vodTab2, vodTab2, str, null, false, null, 250, VodSort.DEFAULT, null, 1265))) {
                            break;
                        }
                        mutableStateFlow8 = mutableStateFlow9;
                    }
                    // Runs only after h has accepted the new tab and category.
                    vodTitlesViewModel2.restoreSelectedItem();
                }
                return K4.A_2.a;
            case 14:
                int i3 = ((e0.b_2) obj).a;
                W0.o_2 interopNode = (W0.o_2) this.e;
                interopNode.getClass();
                View view = W0.j_2.c(interopNode);
                // If the wrapped view or one of its children already holds focus, e0.p_2.b is
                // returned at once. Otherwise the result depends on e0.d_2.E applied to the view,
                // J's translation of the direction, and the rectangle from W0.j_2.b.
                if (view.isFocused() || view.hasFocus()) {
                    return e0.p_2.b;
                }
                e0.g_2 focusOwner = ((z0.s_2) y0.f_2.u(interopNode)).getFocusOwner();
                View hostView = (View) y0.f_2.u(interopNode);
                return e0.d_2.E(view, e0.d_2.J(i3), W0.j_2.b(focusOwner, hostView, view)) ? e0.p_2.b : e0.p_2.c;
            case 15:
                int i4 = ((e0.b_2) obj).a;
                W0.o_2 interopNode2 = (W0.o_2) this.e;
                interopNode2.getClass();
                View view3 = W0.j_2.c(interopNode2);
                // Case 15 works the other way: it returns e0.p_2.b at once when nothing inside
                // view3 has focus.
                if (!view3.hasFocus()) {
                    return e0.p_2.b;
                }
                e0.g_2 focusOwner2 = ((z0.s_2) y0.f_2.u(interopNode2)).getFocusOwner();
                View hostView2 = (View) y0.f_2.u(interopNode2);
                // A view that is not a ViewGroup has no children to move between, so focus goes
                // straight to the host view; if the host refuses, an IllegalStateException is
                // thrown instead of a result.
                if (!(view3 instanceof ViewGroup)) {
                    if (hostView2.requestFocus()) {
                        return e0.p_2.b;
                    }
                    throw new IllegalStateException("host view did not take focus");
                }
                Rect rectB = W0.j_2.b(focusOwner2, hostView2, view3);
                Integer numJ = e0.d_2.J(i4);
                // J may return null; the direction then falls back to 130, which is passed to
                // FocusFinder unchanged.
                int iIntValue = numJ != null ? numJ.intValue() : 130;
                // The host view must be a ViewGroup here, or this cast throws ClassCastException.
                ViewGroup rootView = (ViewGroup) hostView2;
                FocusFinder focusFinder = FocusFinder.getInstance();
                View lastFocusedView = interopNode2.q;
                View view5 = null;
                // The search starts from the last focused view stored in q when there is one, and
                // from the focused rectangle otherwise.
                if (lastFocusedView != null) {
                    view5 = focusFinder.findNextFocus(rootView, lastFocusedView, iIntValue);
                } else {
                    View viewFindNextFocusFromRect = focusFinder.findNextFocusFromRect(rootView, rectB, iIntValue);
                    if (viewFindNextFocusFromRect != null) {
                        view5 = viewFindNextFocusFromRect;
                    }
                }
                // The candidate is used only when W0.j_2.a accepts it together with view3; it then
                // receives focus with the same direction and rectangle, and e0.p_2.c is returned.
                // Otherwise focus falls back to the host, as in the non-ViewGroup path.
                if (view5 != null && W0.j_2.a(view3, view5)) {
                    view5.requestFocus(iIntValue, rectB);
                    return e0.p_2.c;
                }
                if (hostView2.requestFocus()) {
                    return e0.p_2.b;
                }
                throw new IllegalStateException("host view did not take focus");
            case 16:
                ((j5.h0_2) this.e).k((Throwable) obj);
                return K4.A_2.a;
            case 17:
                String p09 = (String) obj;
                Y4.k_2.f("p0", p09);
                LibraryConnectionViewModel libraryConnectionViewModel = (LibraryConnectionViewModel) this.e;
                libraryConnectionViewModel.getClass();
                m5.W_2 mutableStateFlow10 = libraryConnectionViewModel.stateFlow;
                while (true) {
                    Object value6 = mutableStateFlow10.getValue();
                    m5.W_2 mutableStateFlow11 = mutableStateFlow10;
                    // Writes p09 into the AddPlaylistUiState copy through the same retry loop,
                    // with no filtering, unlike cases 24 and 25.
                    if (mutableStateFlow11.h(value6, AddPlaylistUiState.copy((AddPlaylistUiState) value6, null, p09, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, -9, 1))) {
                        return K4.A_2.a;
                    }
                    mutableStateFlow10 = mutableStateFlow11;
                }
            case 18:
                String p010 = (String) obj;
                Y4.k_2.f("p0", p010);
                ((LibraryConnectionViewModel) this.e).setUsername(p010);
                return K4.A_2.a;
            case 19:
                String p011 = (String) obj;
                Y4.k_2.f("p0", p011);
                ((LibraryConnectionViewModel) this.e).setPassword(p011);
                return K4.A_2.a;
            case 20:
                String p012 = (String) obj;
                Y4.k_2.f("p0", p012);
                ((LibraryConnectionViewModel) this.e).setServerUrl(p012);
                return K4.A_2.a;
            case 21:
                String p013 = (String) obj;
                Y4.k_2.f("p0", p013);
                ((LibraryConnectionViewModel) this.e).setUsername(p013);
                return K4.A_2.a;
            case 22:
                String p014 = (String) obj;
                Y4.k_2.f("p0", p014);
                ((LibraryConnectionViewModel) this.e).setPassword(p014);
                return K4.A_2.a;
            case 23:
                String p015 = (String) obj;
                Y4.k_2.f("p0", p015);
                ((LibraryConnectionViewModel) this.e).setServerUrl(p015);
                return K4.A_2.a;
            case 24:
                String p016 = (String) obj;
                Y4.k_2.f("p0", p016);
                LibraryConnectionViewModel libraryConnectionViewModel2 = (LibraryConnectionViewModel) this.e;
                libraryConnectionViewModel2.getClass();
                m5.W_2 mutableStateFlow12 = libraryConnectionViewModel2.stateFlow;
                while (true) {
                    Object value7 = mutableStateFlow12.getValue();
                    m5.W_2 mutableStateFlow13 = mutableStateFlow12;
                    // Stores the string form of g5.n_2.d1(p016), which is recomputed on each
                    // retry.
                    if (mutableStateFlow13.h(value7, AddPlaylistUiState.copy((AddPlaylistUiState) value7, null, null, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, g5.n_2.d1(p016).toString(), null, null, null, false, null, false, false, false, null, null, -4194305, 1))) {
                        return K4.A_2.a;
                    }
                    mutableStateFlow12 = mutableStateFlow13;
                }
            case 25:
                String p017 = (String) obj;
                Y4.k_2.f("p0", p017);
                LibraryConnectionViewModel libraryConnectionViewModel3 = (LibraryConnectionViewModel) this.e;
                libraryConnectionViewModel3.getClass();
                m5.W_2 mutableStateFlow14 = libraryConnectionViewModel3.stateFlow;
                while (true) {
                    Object value8 = mutableStateFlow14.getValue();
                    m5.W_2 mutableStateFlow15 = mutableStateFlow14;
                    StringBuilder sb2 = new StringBuilder();
                    int length2 = p017.length();
                    for (int i5 = 0; i5 < length2; i5++) {
                        char cCharAt2 = p017.charAt(i5);
                        // Only letters and digits survive. The result goes through c1(6, ...) and
                        // is upper-cased with Locale.ROOT, so the outcome does not depend on the
                        // device locale. For "ab-12 c" the filter yields "ab12c", which c1
                        // receives before upper-casing.
                        if (Character.isLetterOrDigit(cCharAt2)) {
                            sb2.append(cCharAt2);
                        }
                    }
                    String string2 = sb2.toString();
                    Y4.k_2.e("toString(...)", string2);
                    String strUpperCase = g5.n_2.c1(6, string2).toUpperCase(Locale.ROOT);
                    Y4.k_2.e("toUpperCase(...)", strUpperCase);
                    if (mutableStateFlow15.h(value8, AddPlaylistUiState.copy((AddPlaylistUiState) value8, null, null, null, null, null, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, strUpperCase, null, null, false, null, false, false, false, null, null, -8388609, 1))) {
                        return K4.A_2.a;
                    }
                    mutableStateFlow14 = mutableStateFlow15;
                }
            case 26:
                String p018 = (String) obj;
                Y4.k_2.f("p0", p018);
                LibraryConnectionViewModel libraryConnectionViewModel4 = (LibraryConnectionViewModel) this.e;
                libraryConnectionViewModel4.getClass();
                m5.W_2 mutableStateFlow16 = libraryConnectionViewModel4.stateFlow;
                while (true) {
                    Object value9 = mutableStateFlow16.getValue();
                    m5.W_2 mutableStateFlow17 = mutableStateFlow16;
                    AddPlaylistUiState addPlaylistUiState = (AddPlaylistUiState) value9;
                    // A non-blank M3U URL clears the two credential fields
                    String str2 = !g5.n_2.D0(p018) ? "" : addPlaylistUiState.username;
                    // Both credentials are taken from the state read on this pass, so when they
                    // are kept a retry uses the newest username and password.
                    String str3 = !g5.n_2.D0(p018) ? "" : addPlaylistUiState.password;
                    m5.W_2 mutableStateFlow18 = mutableStateFlow17;
                    if (mutableStateFlow18.h(value9, AddPlaylistUiState.copy(addPlaylistUiState, null, null, p018, str2, str3, false, null, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, -113, 0))) {
                        return K4.A_2.a;
                    }
                    mutableStateFlow16 = mutableStateFlow18;
                }
            case 27:
                String p019 = (String) obj;
                Y4.k_2.f("p0", p019);
                LibraryConnectionViewModel libraryConnectionViewModel5 = (LibraryConnectionViewModel) this.e;
                libraryConnectionViewModel5.getClass();
                m5.W_2 mutableStateFlow19 = libraryConnectionViewModel5.stateFlow;
                while (true) {
                    Object value10 = mutableStateFlow19.getValue();
                    m5.W_2 mutableStateFlow20 = mutableStateFlow19;
                    // Stores p019 unchanged through the retry loop, leaving the username and
                    // password as they are.
                    if (mutableStateFlow20.h(value10, AddPlaylistUiState.copy((AddPlaylistUiState) value10, null, null, null, null, null, false, p019, null, null, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, -257, 1))) {
                        return K4.A_2.a;
                    }
                    mutableStateFlow19 = mutableStateFlow20;
                }
            case 28:
                String p020 = (String) obj;
                Y4.k_2.f("p0", p020);
                ((LibraryConnectionViewModel) this.e).setServerUrl(p020);
                return K4.A_2.a;
            // Reached for any caseId not listed above; the receiver must then be a
            // ChannelListViewModel.
            default:
                String p021 = (String) obj;
                Y4.k_2.f("p0", p021);
                ((ChannelListViewModel) this.e).selectPlaylist(p021);
                return K4.A_2.a;
        }
    }
}
