/*
 * Switches the view model to this profile by passing its id to selectProfile. The variant only
 * picks a branch of the switch, and every branch makes that same call. So ResetPinAction's variant
 * 0, which is stored for the PIN step, and its variant 1, which is given to requestProfileSwitch,
 * act alike once run.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;

/**
 * Selects the given profile.
 */
public final class ProfileLockAction implements X4.a_2 {
    public final int variant;
    public final HomeViewModel viewModel;
    public final ProfileEntity profile;

    public ProfileLockAction(HomeViewModel homeViewModel, ProfileEntity profileEntity, int i) {
        this.variant = i;
        this.viewModel = homeViewModel;
        this.profile = profileEntity;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                {
                    String profileId = this.profile.getProfileId();
                    this.viewModel.selectProfile(profileId);
                    return K4.A_2.a;
                }
            default:
                {
                    String profileId2 = this.profile.getProfileId();
                    this.viewModel.selectProfile(profileId2);
                    return K4.A_2.a;
                }
        }
    }
}
