/*
 * Dispatches a one-argument callback to one of several branches chosen by caseIndex, each casting
 * the inherited field e to the type it works on. The branches cover PIN checks
 * (ParentalPinViewModel in default, GuideViewModel in 1, HomeViewModel in 9 to 11), guide paging,
 * window shifting, scope and row-filter toggles, EPG match searches, favourite and category
 * toggles, focus search and callback registration on a z0.s_2, and category selection in case 0.
 * Callers must pair each caseIndex with an object of the type that branch casts to, or the cast
 * throws ClassCastException.
 */
package app.ui.channels;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;

import app.channels.state.EpgMatchUiState;
import app.channels.state.EpgMatchViewModel;
import app.channels.state.GuideScope;
import app.channels.state.GuideUiState;
import app.channels.state.GuideViewModel;
import app.home.HomeViewModel;
import app.dralafen.DralaFenViewModel;
import app.parental.ParentalPinUiState;
import app.parental.ParentalPinViewModel;
import com.syrora.data.prefs.AppPreferences;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.Set;

public final class ParentalControlHandler extends Y4.i_2
implements X4.c_2 {
    public final int caseIndex;

    /**
     * n3 becomes caseIndex, and the other six values are passed to the superclass in the order (n,
     * n2, clazz, object, string, string2).
     */
    public ParentalControlHandler(int n, Object object, Class clazz, String string, String string2, int n2, int n3) {
        this.caseIndex = n3;
        super(n, n2, clazz, object, string, string2);
    }

    /**
     * Shortcut for HomeViewModel objects, with arity 1 and the verifyParentalPin name and
     * signature fixed; n still selects the branch, so it should be one that casts to
     * HomeViewModel, such as 9, 10, 11 or 15.
     */
    public ParentalControlHandler(HomeViewModel homeViewModel, int n) {
        this.caseIndex = n;
        super(1, 0, HomeViewModel.class, homeViewModel, "verifyParentalPin", "verifyParentalPin(Ljava/lang/String;)Z");
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        // object2 is whatever the inherited field e holds, and each branch casts it to its own
        // type.
        Object object2 = this.e;
        K4.A_2 unit = K4.A_2.a;
        // n3 starts at 0 and serves as the false result in case 14 and as the lower bound in cases
        // 4 and 8.
        int n3 = 0;
        switch (n) {
            default: {
                String pin = (String)object;
                Y4.k_2.f("p0", pin);
                ParentalPinViewModel pinViewModel = (ParentalPinViewModel)object2;
                pinViewModel.getClass();
                AppPreferences preferences = pinViewModel.preferences;
                // An active lockout rejects the PIN without checking it and without recording
                // another failure.
                if (preferences.getPinLockoutRemainingMillis() > 0L) {
                    return Boolean.FALSE;
                }
                String storedHash = preferences.getParentalPinHash();
                // When no hash is stored every PIN is rejected, again without counting a failure.
                if (storedHash == null) {
                    return Boolean.FALSE;
                }
                Set set = AppPreferences.DEFAULT_SET;
                // n is reused as the match flag, 1 on a match and 0 otherwise, which replaces the
                // case selector from here on.
                n = AppPreferences.Companion.verifyPinAgainstHash(pin, storedHash) ? 1 : 0;
                if (n != 0) {
                    preferences.resetPinLockout();
                    // Older hashes without the pbkdf2 prefix are upgraded on a successful check.
                    if (!g5.u_2.l0(storedHash, "pbkdf2:", false)) {
                        preferences.setParentalPinHash(AppPreferences.Companion.createPinHash(pin));
                    }
                    pinViewModel.pinUnlocked = true;
                    m5.W_2 state;
                    Object value;
                    // The loop reads the current value, builds a copy and offers both to h,
                    // repeating until h returns true, so each attempt starts from a freshly read
                    // value.
                    do {
                        state = pinViewModel.uiState;
                    } while (!state.h(value = state.getValue(), ParentalPinUiState.copy((ParentalPinUiState)value, null, 0, false, 0, null, null, null, null, null, null, true, false, null, 7167)));
                    // This evaluates to true, since n is 1 on this path.
                    return n != 0;
                }
                // Only a wrong PIN reaches recordPinFailure; rejections caused by a lockout or a
                // missing hash return before it.
                preferences.recordPinFailure();
                return Boolean.FALSE;
            }
            case 15: {
                VodItemEntity entity = (VodItemEntity)object;
                Y4.k_2.f("p0", entity);
                ((HomeViewModel)object2).toggleFavorite(entity);
                return unit;
            }
            case 14: {
                int direction = ((e0.b_2)object).a;
                z0.s_2 composeView = (z0.s_2)object2;
                composeView.getClass();
                // Direction codes 7 and 8 skip the search entirely and return false.
                if (!e0.b_2.a(direction, 7) && !e0.b_2.a(direction, 8)) {
                    Number number = e0.d_2.J(direction);
                    // A code that e0.d_2.J cannot map throws IllegalStateException instead of
                    // returning false.
                    if (number == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int intValue = number.intValue();
                    f0.d_2 focusedRect = composeView.y();
                    Rect rect;
                    // When y() yields a rectangle, the search starts from it after conversion by
                    // app.graphics2.L_2.B; otherwise FocusFinder starts from the view returned by
                    // findFocus().
                    if (focusedRect != null) {
                        rect = app.graphics2.L_2.B(focusedRect);
                    } else {
                        rect = null;
                    }
                    FocusFinder instance = FocusFinder.getInstance();
                    View nextView;
                    if (rect == null) {
                        nextView = instance.findNextFocus(composeView, composeView.findFocus(), intValue);
                    } else {
                        nextView = instance.findNextFocusFromRect(composeView, rect, intValue);
                    }
                    // With no next view the result stays false; otherwise e0.d_2.E decides, given
                    // the same direction and the rectangle, which may be null.
                    if (nextView != null) {
                        n3 = e0.d_2.E(nextView, intValue, rect) ? 1 : 0;
                    }
                }
                // The return is boxed as a Boolean, true only when a view was found and E returned
                // true.
                return n3 != 0;
            }
            case 13: {
                X4.a_2 callback = (X4.a_2)object;
                P.d_2 t0 = ((z0.s_2)object2).t0;
                if (!t0.j(callback)) {
                    t0.d(callback);
                }
                return unit;
            }
            case 12: {
                String category = (String)object;
                Y4.k_2.f("p0", category);
                ((DralaFenViewModel)object2).toggleCategory(category);
                return unit;
            }
            case 11: {
                String pin = (String)object;
                Y4.k_2.f("p0", pin);
                return ((HomeViewModel)object2).verifyParentalPin(pin);
            }
            // Cases 10 and 11 behave the same way: both return HomeViewModel.verifyParentalPin for
            // the given PIN.
            case 10: {
                String pin = (String)object;
                Y4.k_2.f("p0", pin);
                return ((HomeViewModel)object2).verifyParentalPin(pin);
            }
            case 9: {
                String pin = (String)object;
                Y4.k_2.f("p0", pin);
                HomeViewModel homeViewModel = (HomeViewModel)object2;
                homeViewModel.getClass();
                // Unlike cases 10 and 11, this checks through settings.verify rather than
                // verifyParentalPin.
                return homeViewModel.settings.verify(pin);
            }
            case 8: {
                int delta = ((Number)object).intValue();
                EpgMatchViewModel epgMatchViewModel = (EpgMatchViewModel)object2;
                m5.G_2 uiState = epgMatchViewModel.uiState;
                // The new offset is the current offset plus delta, floored at 0. For example,
                // offset 20 with delta -50 searches at 0, and the current query is kept.
                int offset = ((EpgMatchUiState)((m5.W_2)uiState.d).getValue()).offset + delta;
                epgMatchViewModel.search(offset >= 0 ? offset : n3, ((EpgMatchUiState)((m5.W_2)uiState.d).getValue()).query);
                return unit;
            }
            case 7: {
                String query = (String)object;
                Y4.k_2.f("p0", query);
                EpgMatchViewModel epgMatchViewModel = (EpgMatchViewModel)object2;
                epgMatchViewModel.getClass();
                // A new query always restarts the search from offset 0.
                epgMatchViewModel.search(0, query);
                return unit;
            }
            case 6: {
                boolean bl = (Boolean)object;
                GuideViewModel guideViewModel = (GuideViewModel)object2;
                // The preference is written first, then the UI state, and reloadGuide runs only
                // after both hold the new value.
                o.I.o(guideViewModel.preferences.prefs, "show_needs_guide_attention_epg_rows", bl);
                m5.W_2 state;
                Object value;
                do {
                    state = guideViewModel.uiState;
                } while (!state.h(value = state.getValue(), GuideUiState.copy((GuideUiState)value, null, 0L, 0L, true, null, false, null, null, null, 0, false, false, bl, 16335)));
                guideViewModel.reloadGuide();
                return unit;
            }
            case 5: {
                boolean bl = (Boolean)object;
                GuideViewModel guideViewModel = (GuideViewModel)object2;
                // Same sequence as case 6, but for the show_guide_only_epg_rows key, with bl
                // placed in a different copy slot.
                o.I.o(guideViewModel.preferences.prefs, "show_guide_only_epg_rows", bl);
                m5.W_2 state;
                Object value;
                do {
                    state = guideViewModel.uiState;
                } while (!state.h(value = state.getValue(), GuideUiState.copy((GuideUiState)value, null, 0L, 0L, true, null, false, null, null, null, 0, false, bl, false, 24527)));
                guideViewModel.reloadGuide();
                return unit;
            }
            case 4: {
                int delta = ((Number)object).intValue();
                GuideViewModel guideViewModel = (GuideViewModel)object2;
                m5.W_2 state = guideViewModel.uiState;
                GuideUiState current = (GuideUiState)state.getValue();
                // Moving forward is only allowed while another page exists; the index never goes below zero.
                if (delta <= 0 || current.hasNextPage) {
                    int pageIndex = current.pageIndex;
                    // For example, pageIndex 3 with delta -5 gives -2, so n3 stays 0; pageIndex 3
                    // with delta 1 and hasNextPage true gives 4.
                    int next = delta + pageIndex;
                    if (next >= 0) {
                        n3 = next;
                    }
                    // When the clamped index equals the current one, as with delta 0 or delta -1
                    // on page 0, neither the state nor the guide is reloaded.
                    if (n3 != pageIndex) {
                        Object value;
                        // The empty loop body keeps re-reading and re-offering the copy until h
                        // returns true.
                        while (!state.h(value = state.getValue(), GuideUiState.copy((GuideUiState)value, L4.v_2.d, 0L, 0L, false, null, false, null, null, null, n3, false, false, false, 29694))) {}
                        guideViewModel.reloadGuide();
                    }
                }
                return unit;
            }
            case 3: {
                GuideScope scope = (GuideScope)object;
                Y4.k_2.f("p0", scope);
                GuideViewModel guideViewModel = (GuideViewModel)object2;
                guideViewModel.getClass();
                m5.W_2 state = guideViewModel.uiState;
                // Choosing the scope already in the state does nothing: there is no preference
                // write, no state change and no reload.
                if (((GuideUiState)state.getValue()).scope != scope) {
                    String name = scope.name();
                    // The scope is saved by its name() under playlistId before the UI state
                    // changes.
                    guideViewModel.preferences.setGuideScope(guideViewModel.playlistId, name);
                    Object value;
                    while (!state.h(value = state.getValue(), GuideUiState.copy((GuideUiState)value, L4.v_2.d, 0L, 0L, false, null, false, null, null, scope, 0, false, false, false, 29182))) {}
                    guideViewModel.reloadGuide();
                }
                return unit;
            }
            case 2: {
                int minutes = ((Number)object).intValue();
                GuideViewModel guideViewModel = (GuideViewModel)object2;
                // Minutes become milliseconds, so 30 gives 1,800,000. windowStart and windowEnd
                // both move by that amount, so the window width stays the same, and negative
                // minutes move it earlier.
                long l = minutes * 60000L;
                m5.W_2 state = guideViewModel.uiState;
                Object expected;
                GuideUiState current;
                // Here the value read is kept in expected and passed to h, and the shifted copy is
                // built from that same read.
                do {
                    Object value;
                    expected = value = state.getValue();
                    current = (GuideUiState)value;
                } while (!state.h(expected, GuideUiState.copy(current, null, current.windowStart + l, current.windowEnd + l, false, null, false, null, null, null, 0, false, false, false, 32761)));
                guideViewModel.reloadGuide();
                return unit;
            }
            case 1: {
                String pin = (String)object;
                Y4.k_2.f("p0", pin);
                GuideViewModel guideViewModel = (GuideViewModel)object2;
                guideViewModel.getClass();
                AppPreferences preferences = guideViewModel.preferences;
                // Same PIN flow as the default branch, but on GuideViewModel, whose unlock is
                // published through a different GuideUiState copy slot.
                if (preferences.getPinLockoutRemainingMillis() > 0L) {
                    return Boolean.FALSE;
                }
                String storedHash = preferences.getParentalPinHash();
                if (storedHash == null) {
                    return Boolean.FALSE;
                }
                Set set = AppPreferences.DEFAULT_SET;
                n = AppPreferences.Companion.verifyPinAgainstHash(pin, storedHash) ? 1 : 0;
                if (n != 0) {
                    preferences.resetPinLockout();
                    // Older hashes without the pbkdf2 prefix are upgraded on a successful check.
                    if (!g5.u_2.l0(storedHash, "pbkdf2:", false)) {
                        preferences.setParentalPinHash(AppPreferences.Companion.createPinHash(pin));
                    }
                    guideViewModel.pinUnlocked = true;
                    m5.W_2 state;
                    Object value;
                    do {
                        state = guideViewModel.uiState;
                    } while (!state.h(value = state.getValue(), GuideUiState.copy((GuideUiState)value, null, 0L, 0L, false, null, true, null, null, null, 0, false, false, false, 32703)));
                    return n != 0;
                }
                preferences.recordPinFailure();
                return Boolean.FALSE;
            }
            // Case 0 has no body and falls out of the switch to the category selection below;
            // every other branch returns before reaching it. The argument is cast to Long, so an
            // Integer fails the cast while null passes it.
            case 0: 
        }
        ((ChannelListViewModel)object2).selectCategory((Long)object);
        return unit;
    }
}
