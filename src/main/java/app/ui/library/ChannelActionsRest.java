/*
 * Runs one of four two-argument actions, picked by switching_field, on objects fixed at
 * construction. Case 0 stores two programs into two holders. Case 1 updates the stored set of
 * disabled addon URLs with a given URL and pushes that set into AccountViewModel's uiState. Case 2
 * swaps a category section with the one a given distance away and saves the order. Case 3 releases
 * the player and hands a player route to second. Every handled case returns K4.A_2.a.
 */
package app.ui.library;

import app.player.PlayerManager;
import com.syrora.data.prefs.AppPreferences;
import app.settings2.AccountViewModel;
import app.settings2.SettingsUiState;
import app.ui.channels.CategoryBucket;
import app.ui.channels.ChannelListViewModel;

import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.ProgramEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * ChannelActions' other R8-merged kinds (0-3); kinds 4 and 5 stand in ChannelActions.
 * Two-argument action chosen by switching_field. The types of first and second depend on that
 * value, so pairing the wrong objects with a case fails with a ClassCastException on the first
 * call, not at construction.
 */
public final class ChannelActionsRest implements X4.e_2 {
    /**
     * Set only in the constructor; f handles 0 to 3, and any other value reaches the final throw.
     */
    public final int switching_field;
    /**
     * Case 0: an N.b0_2 holder; case 1: the AccountViewModel; case 2: the ChannelListViewModel;
     * case 3: the PlayerManager.
     */
    public final Object first;
    /**
     * Case 0: the second N.b0_2 holder; case 1: an X4.a_2 whose a() is called after the state
     * update; case 2: the List of CategoryBucket in display order; case 3: the x1.D_2 that
     * receives the route.
     */
    public final Object second;

    /**
     * The kind is the middle argument: new ChannelActionsRest(holderA, 0, holderB) makes holderA
     * first and holderB second.
     */
    public ChannelActionsRest(Object obj, int i, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Arguments by case: 0 takes two ProgramEntity values, 1 a URL String and a Boolean, 2 a
     * section key String and an Integer offset, and 3 a channel id String and a playlist id
     * String. A null Boolean or Integer fails with a NullPointerException when it is unboxed.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.switching_field) {
            // The first program goes into the first holder and the second program into the second
            // holder.
            case 0:
                {
                    ProgramEntity firstProgram = (ProgramEntity) obj;
                    ProgramEntity secondProgram = (ProgramEntity) obj2;
                    ((N.b0_2) this.first).setValue(firstProgram);
                    ((N.b0_2) this.second).setValue(secondProgram);
                    return K4.A_2.a;
                }
            case 1:
                {
                    String url = (String) obj;
                    boolean booleanValue = (Boolean) obj2;
                    Y4.k_2.f("url", url);
                    AccountViewModel viewModel = (AccountViewModel) this.first;
                    AppPreferences preferences = viewModel.preferences;
                    preferences.getClass();
                    // booleanValue picks which of the two sets built from the current disabled
                    // list and url is saved.
                    LinkedHashSet set = booleanValue
                            ? L4.I.g0(preferences.getDisabledAddonUrls(), url)
                            : L4.I.i0(preferences.getDisabledAddonUrls(), url);
                    // The stored set must be applied before the state update, because the copy
                    // below re-reads getDisabledAddonUrls().
                    preferences.sharedPreferences.edit().putStringSet("stremio_disabled_addon_urls", set).apply();
                    // Retry until the UI state is swapped for a copy carrying the new disabled addon set
                    m5.W_2 uiState;
                    Object value;
                    // Each pass reads getValue() again and builds the copy from it, with the
                    // disabled set re-read from preferences; the loop ends only once uiState.h
                    // returns true for that pair.
                    do {
                        uiState = viewModel.uiState;
                    } while (!uiState.h(value = uiState.getValue(),
                            SettingsUiState.copy$default((SettingsUiState) value, 0.0F, 0.0F, 0, 0, false, null, false, false, null, null, false,
                            false, false, false, false, false, false, false, false, false, false, false, null, false,
                            false, false, null, null, 0, false, false, false, null, false, false, null, null, false,
                            false, false, false, null, preferences.getDisabledAddonUrls(), null, null, null, null, false, false, null, false, null,
                            null, null, false, null, null, null, false, false, null, -1, 1073739775)));
                    ((X4.a_2) this.second).a();
                    return K4.A_2.a;
                }
            case 2:
                {
                    String key = (String) obj;
                    int intValue = (Integer) obj2;
                    Y4.k_2.f("key", key);
                    Iterable buckets;
                    // Keys are collected in bucket order, so positions here match the displayed
                    // section order.
                    ArrayList keys = new ArrayList<>(L4.p_2.A0(buckets = (List) this.second, 10));
                    for (CategoryBucket bucket : (Iterable<CategoryBucket>) buckets) {
                        keys.add(bucket.key);
                    }
                    ChannelListViewModel channelListViewModel = (ChannelListViewModel) this.first;
                    int indexOf = keys.indexOf(key);
                    // This swaps two entries rather than moving one. For keys [a, b, c], key "c"
                    // and intValue -2, target is 0 and the result is [c, b, a]. A missing key
                    // (indexOf -1) or a target outside the list leaves the order unchanged. With
                    // duplicate keys the first match is used.
                    int target = intValue + indexOf;
                    // An offset of 0 passes this check and saves the order unchanged, since an
                    // entry swapped with itself stays in place.
                    if (indexOf >= 0 && target >= 0 && target < keys.size()) {
                        ArrayList reordered = L4.n_2.j1(keys);
                        Collections.swap(reordered, indexOf, target);
                        channelListViewModel.settings.updateSectionOrder(reordered);
                    }
                    return K4.A_2.a;
                }
            case 3:
                {
                    String channelId = (String) obj;
                    String playlistId = (String) obj2;
                    Y4.k_2.f("channelId", channelId);
                    Y4.k_2.f("playlistId", playlistId);
                    ((PlayerManager) this.first).releasePlayer(0);
                    // For example, channelId "42" and playlistId "p1" give "player/42/p1".
                    String route = "player/" + channelId + "/" + playlistId;
                    // The route is handed on only after releasePlayer(0) has been called on first.
                    x1.D_2.o((x1.D_2) this.second, route, null, 6);
                    return K4.A_2.a;
                }
            // Kinds 4 (Game Night's tune) and 5 (its record) stand in ChannelActions.
        }
        // Reached for any switching_field other than 0 to 3, including 4 and 5, and only when f is
        // called.
        throw new IllegalStateException("Unknown kind " + this.switching_field);
    }
}
