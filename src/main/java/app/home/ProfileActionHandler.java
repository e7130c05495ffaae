/*
 * Confirm callback for the profile dialogs. Variant 0 deletes the DeleteProfileAction's profile
 * through a DeleteProfileTask started by j5.B_2.w on the view model's scope. Any other variant
 * clears the ClearApprovalsAction profile's stored data in settings and calls refresh. Both end by
 * setting dismissState to null.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;

public final class ProfileActionHandler implements X4.a_2 {
    public final int variant;
    public final N.b0_2 dismissState;
    public final app.home.ProfileAction2 itemHolder;
    public final app.home.HomeViewModel viewModel;

    public ProfileActionHandler(app.home.HomeViewModel homeViewModel, app.home.ProfileAction2 profileAction2, N.b0_2 mutableState, int i) {
        this.variant = i;
        this.viewModel = homeViewModel;
        this.itemHolder = profileAction2;
        this.dismissState = mutableState;
    }

    @Override
    public final java.lang.Object a() {
        switch (this.variant) {
            case 0:
                ProfileEntity entity = ((app.home.DeleteProfileAction) this.itemHolder).profile;
                app.home.HomeViewModel homeViewModel = this.viewModel;
                Y4.k_2.f("profile", entity);
                // This only launches the task. dismissState is cleared right after, without
                // waiting for the delete to finish.
                j5.B_2.w(androidx.lifecycle.Q_2.i(homeViewModel), null, null, new app.home.DeleteProfileTask(homeViewModel, entity, null), 3);
                this.dismissState.setValue(null);
                return K4.A_2.a;
            default:
                java.lang.String profileId = ((app.home.ClearApprovalsAction) this.itemHolder).profile.getProfileId();
                app.home.HomeViewModel homeViewModel2 = this.viewModel;
                homeViewModel2.getClass();
                Y4.k_2.f("profileId", profileId);
                homeViewModel2.settings.clearProfileData(profileId);
                // refresh is called after clearProfileData, so any state it rebuilds from settings
                // already sees the cleared data.
                homeViewModel2.refresh();
                this.dismissState.setValue(null);
                return K4.A_2.a;
        }
    }
}
