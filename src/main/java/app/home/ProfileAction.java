/*
 * Applies one of two profile edits, chosen by the constructor used. The state-holder constructor
 * sets variant 0, which flips the profile's kids lock. The ContentEntry constructor sets variant
 * 1, which adds or removes a channel group id or a VOD favorite key in the profile's stored string
 * set. Both write through the view model's preferences and then call refresh. The selected flag
 * gives the current membership: false leads to an add (or, for variant 0, the lock flip), and true
 * leads to a remove (or, for variant 0, no change).
 */
package app.home;

import android.content.SharedPreferences;

import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.VodItemEntity;

import app.account.ipc.CredentialHelper;
import com.syrora.data.prefs.AppPreferences;
import app.settings.PairingState;

import java.util.ArrayList;
import java.util.Set;

/**
 * Toggles the kids lock of a profile, or adds/removes a channel group or VOD item in the profile's stored set.
 */
public final class ProfileAction implements X4.a_2 {
    public final int variant;
    public final ProfileEntity profile;
    public final boolean selected;
    public final HomeViewModel viewModel;
    /**
     * Holds the state to clear for variant 0 or the ContentEntry to act on for variant 1, and a()
     * casts it to match the variant.
     */
    public final Object target;

    public ProfileAction(ProfileEntity profileEntity, boolean selected, HomeViewModel homeViewModel, N.b0_2 mutableState) {
        this.variant = 0;
        this.profile = profileEntity;
        this.selected = selected;
        this.viewModel = homeViewModel;
        this.target = mutableState;
    }

    public ProfileAction(ContentEntry entry, HomeViewModel homeViewModel, ProfileEntity profileEntity, boolean selected) {
        this.variant = 1;
        this.target = entry;
        this.viewModel = homeViewModel;
        this.profile = profileEntity;
        this.selected = selected;
    }

    @Override
    public final Object a() {
        K4.A_2 unit = K4.A_2.a;
        boolean selected = this.selected;
        ProfileEntity profile = this.profile;
        HomeViewModel homeViewModel = this.viewModel;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                {
                    // The target state is cleared before the selected check, so it is reset even
                    // when selected is true and nothing else happens.
                    String profileId = profile.getProfileId();
                    ((N.b0_2) target).setValue(null);
                    if (!selected) {
                        Y4.k_2.f("profileId", profileId);
                        AppPreferences preferences = homeViewModel.preferences;
                        // The new lock value is the negation of the one stored under
                        // "kids_locked." plus the profile id; for example, a stored false for id
                        // p1 writes true to kids_locked.p1.
                        boolean z = !preferences.isKidsLocked(profileId);
                        preferences.prefs.edit().putBoolean("kids_locked.".concat(profileId), z).apply();
                        homeViewModel.refresh();
                    }
                    return unit;
                }
            default:
                {
                    ContentEntry entry = (ContentEntry) target;
                    boolean isChannel = entry instanceof ChannelItem;
                    AppPreferences preferences = homeViewModel.preferences;
                    if (isChannel) {
                        PairingState item = ((ChannelItem) entry).item;
                        String profileId2 = profile.getProfileId();
                        Y4.k_2.f("profileId", profileId2);
                        long groupId = item.group.getGroupId();
                        preferences.getClass();
                        // The stored ids come back as numbers and are turned into decimal strings,
                        // because the set written back below is a string set.
                        Iterable collectionIds = (Iterable) preferences.getVodCollectionIds(profileId2);
                        ArrayList arrayList = new ArrayList<>(L4.p_2.A0(collectionIds, 10));
                        for (Number number : (Iterable<Number>) collectionIds) {
                            arrayList.add(String.valueOf(number.longValue()));
                        }
                        Set idSet = L4.n_2.l1(arrayList);
                        // Example: with stored ids 7 and 9 and group 42, selected false gives
                        // {"7","9","42"}, and with group 9, selected true gives {"7"}; adding an
                        // id already present leaves the set as it was.
                        if (!selected) {
                            idSet.add(String.valueOf(groupId));
                        } else {
                            idSet.remove(String.valueOf(groupId));
                        }
                        SharedPreferences.Editor editor = preferences.prefs.edit();
                        editor.putStringSet(CredentialHelper.liveChannelKey(profileId2), idSet).apply();
                        homeViewModel.refresh();
                    } else if (entry instanceof VodItem) {
                        VodItemEntity item2 = ((VodItem) entry).item;
                        String profileId3 = profile.getProfileId();
                        Y4.k_2.f("profileId", profileId3);
                        String playlistId = item2.getPlaylistId();
                        String vodId = item2.getVodId();
                        preferences.getClass();
                        Y4.k_2.f("playlistId", playlistId);
                        Y4.k_2.f("vodId", vodId);
                        Set favoriteSet = L4.n_2.l1((Iterable) preferences.getFavoriteIds(profileId3));
                        // Favorites are keyed by CredentialHelper.joinKey of the playlist id and
                        // VOD id, and the set is written back under vodFavoriteKey for the
                        // profile.
                        String joinedKey = CredentialHelper.joinKey(playlistId, vodId);
                        if (!selected) {
                            favoriteSet.add(joinedKey);
                        } else {
                            favoriteSet.remove(joinedKey);
                        }
                        preferences.prefs.edit().putStringSet(CredentialHelper.vodFavoriteKey(profileId3), favoriteSet).apply();
                        homeViewModel.refresh();
                    } else if (!(entry instanceof ProgressItem)) {
                        // Reached only for a ContentEntry that is none of ChannelItem, VodItem or
                        // ProgressItem; a ProgressItem falls through with no change and no
                        // refresh.
                        throw new D0.e_2(0, 0);
                    }
                    return unit;
                }
        }
    }
}
