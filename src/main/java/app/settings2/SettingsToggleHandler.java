/*
 * Handles settings changes for an AccountViewModel. Mode 0 adds an addon URL, mode 1 removes one,
 * and modes 2 to 4 and the default each store a boolean under a fixed preferences key. Each path
 * writes preferences first, then replaces uiState with a copy of the current value that carries
 * the new setting, and then calls $onDone. Mode 0 alone returns a result that depends on its
 * input: whether the URL was added. When nothing was added it skips both the state update and
 * $onDone. The other modes return Unit.
 */
package app.settings2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import com.syrora.data.prefs.AppPreferences;

public final class SettingsToggleHandler implements X4.c_2 {
    public final int mode;
    public final X4.a_2 $onDone;
    public final AccountViewModel $viewModel;

    @Override
    public final Object invoke(Object obj) {
        // Only mode 0 sets or returns this; every other mode returns Unit.
        boolean added = false;
        Unit unit = Unit.INSTANCE;
        X4.a_2 onDone = this.$onDone;
        AccountViewModel viewModel = this.$viewModel;
        switch (this.mode) {
            case 0: {
                String url = (String) obj;
                Y4.k_2.f("url", url);
                AppPreferences preferences = viewModel.settings;
                // Trims the address and makes it end with /manifest.json.
                String manifestUrl = g5.n_2.N0(g5.n_2.e1(g5.n_2.d1(url).toString(), '/'), "/manifest.json");
                // The URL is added only when D0 returns false for it and the stored list does not
                // already contain it. Adding the same address twice therefore leaves preferences,
                // state and $onDone untouched and returns false.
                if (!g5.n_2.D0(manifestUrl) && !preferences.getStremioAddonUrls().contains(manifestUrl)) {
                    // The new list is built by Y0 from the stored list and the URL, then saved
                    // back whole.
                    preferences.setStremioAddonUrls(L4.n_2.Y0(preferences.getStremioAddonUrls(), manifestUrl));
                    // The disabled set is rebuilt by g0 from the stored disabled URLs and this
                    // URL, then written under stremio_disabled_addon_urls. apply() saves it
                    // without blocking the caller.
                    LinkedHashSet set = L4.I.g0(preferences.getStremioDisabledAddonUrls(), manifestUrl);
                    preferences.sharedPreferences.edit().putStringSet("stremio_disabled_addon_urls", set).apply();
                    added = true;
                }
                if (added) {
                    // The copy receives the freshly read address list from preferences. The loop
                    // rereads uiState and current and rebuilds the copy each time h returns false,
                    // so the copy is always based on the value passed to h.
                    m5.W_2 stateFlow;
                    Object current;
                    do {
                        stateFlow = viewModel.uiState;
                    } while (!stateFlow.h(current = stateFlow.getValue(),
                            SettingsUiState.copy((SettingsUiState) current, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false,
                            false, false, false, false, false, false, false, false, false, false, false, null,
                            false, false, false, null, null, 0, false, false, false, null, false, false, null, null,
                            false, false, false, false, preferences.getStremioAddonUrls(), null, null, null, null, null, false, false, null,
                            false, null, null, null, false, null, null, null, false, false, null, -1, 1073740799)));
                }
                // Added is checked twice, so $onDone runs only after the state loop has finished.
                if (added) {
                    onDone.a();
                }
                return added;
            }
            case 1: {
                String url = (String) obj;
                Y4.k_2.f("it", url);
                AppPreferences preferences = viewModel.settings;
                // remaining keeps, in order, each entry for which Y4.k_2.a(item, url) is false. An
                // absent url still leads to the list being saved and the state rebuilt.
                ArrayList urls = preferences.getStremioAddonUrls();
                ArrayList remaining = new ArrayList<>();
                for (Object item : urls) {
                    if (!Y4.k_2.a((String) item, url)) {
                        remaining.add(item);
                    }
                }
                preferences.setStremioAddonUrls(remaining);
                // The disabled set is rebuilt with the same g0 call as in mode 0, this time for
                // the removed URL, and saved under stremio_disabled_addon_urls.
                LinkedHashSet set = L4.I.g0(preferences.getStremioDisabledAddonUrls(), url);
                preferences.sharedPreferences.edit().putStringSet("stremio_disabled_addon_urls", set).apply();
                // Unlike mode 0, this copy gets both the address list and the disabled set from
                // preferences. The update and $onDone run even when url was never stored.
                m5.W_2 stateFlow;
                Object current;
                do {
                    stateFlow = viewModel.uiState;
                } while (!stateFlow.h(current = stateFlow.getValue(),
                        SettingsUiState.copy((SettingsUiState) current, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false,
                        false, false, false, false, false, false, false, false, false, false, null, false, false,
                        false, null, null, 0, false, false, false, null, false, false, null, null, false, false,
                        false, false, preferences.getStremioAddonUrls(), preferences.getStremioDisabledAddonUrls(), null, null, null, null, false, false, null, false, null, null,
                        null, false, null, null, null, false, false, null, -1, 1073738751)));
                onDone.a();
                return unit;
            }
            case 2: {
                boolean booleanValue = (Boolean) obj;
                // Mode 2 stores the value under trakt_enabled through o.I.o, then places it in the
                // copy. The remaining boolean modes differ only in the key and in which copy
                // argument receives the value.
                o.I.o(viewModel.settings.sharedPreferences, "trakt_enabled", booleanValue);
                m5.W_2 stateFlow;
                Object current;
                do {
                    stateFlow = viewModel.uiState;
                } while (!stateFlow.h(current = stateFlow.getValue(),
                        SettingsUiState.copy((SettingsUiState) current, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false,
                        false, false, false, false, false, false, false, false, false, false, null, false, false,
                        false, null, null, 0, false, false, false, null, booleanValue, false, null, null, false,
                        false, false, false, null, null, null, null, null, null, false, false, null, false, null,
                        null, null, false, null, null, null, false, false, null, -1, 1073741819)));
                onDone.a();
                return unit;
            }
            case 3: {
                boolean booleanValue = (Boolean) obj;
                // Key trakt_scrobbling_enabled. The value goes one argument after the slot mode 2
                // fills.
                o.I.o(viewModel.settings.sharedPreferences, "trakt_scrobbling_enabled", booleanValue);
                m5.W_2 stateFlow;
                Object current;
                do {
                    stateFlow = viewModel.uiState;
                } while (!stateFlow.h(current = stateFlow.getValue(),
                        SettingsUiState.copy((SettingsUiState) current, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false,
                        false, false, false, false, false, false, false, false, false, false, null, false, false,
                        false, null, null, 0, false, false, false, null, false, booleanValue, null, null, false,
                        false, false, false, null, null, null, null, null, null, false, false, null, false, null,
                        null, null, false, null, null, null, false, false, null, -1, 1073741815)));
                onDone.a();
                return unit;
            }
            case 4: {
                boolean booleanValue = (Boolean) obj;
                // Key real_bellebex_enabled. The value sits in a later boolean slot of the copy
                // than in modes 2 and 3.
                o.I.o(viewModel.settings.sharedPreferences, "real_bellebex_enabled", booleanValue);
                m5.W_2 stateFlow;
                Object current;
                do {
                    stateFlow = viewModel.uiState;
                } while (!stateFlow.h(current = stateFlow.getValue(),
                        SettingsUiState.copy((SettingsUiState) current, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false,
                        false, false, false, false, false, false, false, false, false, false, null, false, false,
                        false, null, null, 0, false, false, false, null, false, false, null, null, false, false,
                        booleanValue, false, null, null, null, null, null, null, false, false, null, false, null,
                        null, null, false, null, null, null, false, false, null, -1, 1073741567)));
                onDone.a();
                return unit;
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                // Any mode above 4 lands here and stores the value under stremio_enabled, in the
                // copy slot right after mode 4's.
                o.I.o(viewModel.settings.sharedPreferences, "stremio_enabled", booleanValue);
                m5.W_2 stateFlow;
                Object current;
                do {
                    stateFlow = viewModel.uiState;
                } while (!stateFlow.h(current = stateFlow.getValue(),
                        SettingsUiState.copy((SettingsUiState) current, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false, false,
                        false, false, false, false, false, false, false, false, false, false, null, false, false,
                        false, null, null, 0, false, false, false, null, false, false, null, null, false, false,
                        false, booleanValue, null, null, null, null, null, null, false, false, null, false, null,
                        null, null, false, null, null, null, false, false, null, -1, 1073741311)));
                onDone.a();
                return unit;
            }
        }
    }

    /**
     * View model first, then $onDone, then mode.
     */
    public SettingsToggleHandler(AccountViewModel accountViewModel, X4.a_2 onDone, int i) {
        this.mode = i;
        this.$viewModel = accountViewModel;
        this.$onDone = onDone;
    }
}
