/*
 * Receives an entered PIN string and, only when canSubmit was true at construction, passes the
 * PIN, the profile's id and the view model to a new ClearCacheJob handed to j5.B_2.w. When
 * canSubmit is false the PIN is ignored, and either way invoke returns K4.A_2.a.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;

/**
 * Handles an entered PIN by launching its check for the profile in the view model's scope.
 */
public final class PinSubmitHandler implements X4.c_2 {
    public final boolean canSubmit;
    public final HomeViewModel viewModel;
    public final ProfileEntity profile;

    public PinSubmitHandler(boolean canSubmit, HomeViewModel homeViewModel, ProfileEntity profileEntity) {
        this.canSubmit = canSubmit;
        this.viewModel = homeViewModel;
        this.profile = profileEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Y4.k_2.f("pin", str);
        if (this.canSubmit) {
            String profileId = this.profile.getProfileId();
            HomeViewModel homeViewModel = this.viewModel;
            Y4.k_2.f("profileId", profileId);
            j5.B_2.w(androidx.lifecycle.Q_2.i(homeViewModel), null, null, new ClearCacheJob(null, str, profileId, homeViewModel), 3);
        }
        return K4.A_2.a;
    }
}
