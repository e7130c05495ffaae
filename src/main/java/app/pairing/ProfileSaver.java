package app.pairing;

import O4.d_2;
import Q4.i_2;
import X4.e_2;
import j5.z_2;
import K4.A_2;
import K4.a_2;

/**
 * Suspend block that stores the chosen profile id under the "profile" key, the same key
 * ProfileNameLoader reads.
 */
public final class ProfileSaver extends i_2 implements e_2 {
    public final ServerProfile $profile;
    public final LibraryViewModel $this_with;

    public ProfileSaver(LibraryViewModel libraryViewModel, ServerProfile serverProfile, d_2 completion) {
        super(2, completion);
        this.$this_with = libraryViewModel;
        this.$profile = serverProfile;
    }

    @Override
    public final d_2 n(d_2 completion, Object obj) {
        return new ProfileSaver(this.$this_with, this.$profile, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileSaver) n((d_2) obj2, (z_2) obj)).p(A_2.a);
    }

    @Override
    public final Object p(Object obj) {
        ServerPreferenceStore serverPreferenceStore;
        a_2.e(obj);
        serverPreferenceStore = this.$this_with.profileSource;
        if (serverPreferenceStore != null) {
            String id = this.$profile.id;
            E1.a_2 preferencesEditor = (E1.a_2) serverPreferenceStore.preferences.edit();
            preferencesEditor.putString("profile", id);
            // commit writes synchronously and returns false when the write fails, so a failed save
            // throws instead of silently losing the selection.
            if (!preferencesEditor.commit()) {
                throw new IllegalStateException("Check failed.");
            }
            return A_2.a;
        }
        // Null, not the unit result, is what the caller gets when no preference store exists and
        // nothing was saved.
        return null;
    }
}
