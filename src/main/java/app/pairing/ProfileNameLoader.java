package app.pairing;

import O4.d_2;
import Q4.i_2;
import X4.e_2;
import j5.z_2;
import K4.A_2;
import K4.a_2;

/**
 * Two-argument suspend block that reads the stored profile id from the server preference store.
 */
public final class ProfileNameLoader extends i_2 implements e_2 {
    public final LibraryViewModel $this_with;

    public ProfileNameLoader(LibraryViewModel libraryViewModel, d_2 completion) {
        super(2, completion);
        this.$this_with = libraryViewModel;
    }

    @Override
    public final d_2 n(d_2 completion, Object obj) {
        return new ProfileNameLoader(this.$this_with, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileNameLoader) n((d_2) obj2, (z_2) obj)).p(A_2.a);
    }

    @Override
    public final Object p(Object obj) {
        ServerPreferenceStore serverPreferenceStore;
        a_2.e(obj);
        serverPreferenceStore = this.$this_with.profileSource;
        // Returns null both when no preference store is set and when no profile was ever saved.
        return serverPreferenceStore != null ? serverPreferenceStore.preferences.getString("profile", null) : null;
    }
}
