/*
 * Unless dismissOnly is set, finds the currently active profile in uiState. It then either stores
 * a ProfileLockAction in pinRequest for a PIN step, or hands one to
 * HomeScreenKt.requestProfileSwitch. In every case it then sets dialogVisible to false.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;

import app.ui.home.HomeScreenKt;

import java.util.Iterator;

/**
 * Switches to the chosen profile, asking for the PIN first when leaving a kids profile, then closes the dialog.
 */
public final class ResetPinAction implements X4.a_2 {
    public final boolean dismissOnly;
    public final HomeViewModel viewModel;
    public final N.b0_2 uiState;
    public final ProfileEntity profile;
    public final N.b0_2 pinRequest;
    public final N.b0_2 dialogVisible;

    public ResetPinAction(boolean dismissOnly, HomeViewModel homeViewModel, N.b0_2 uiState, ProfileEntity profileEntity,
            N.b0_2 pinRequest, N.b0_2 dialogVisible) {
        this.dismissOnly = dismissOnly;
        this.viewModel = homeViewModel;
        this.uiState = uiState;
        this.profile = profileEntity;
        this.pinRequest = pinRequest;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object a() {
        Object obj;
        if (!this.dismissOnly) {
            N.U0_2 state = this.uiState;
            Iterator it = ((HomeUiState) state.getValue()).profiles.iterator();
            // Linear search for the profile whose id equals activeProfileId. If none matches,
            // entity stays null and the switch takes the requestProfileSwitch path.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Y4.k_2.a(((ProfileEntity) obj).getProfileId(), ((HomeUiState) state.getValue()).activeProfileId)) {
                    break;
                }
            }
            ProfileEntity entity = (ProfileEntity) obj;
            HomeViewModel homeViewModel = this.viewModel;
            ProfileEntity p = this.profile;
            N.b0_2 mutableState = this.pinRequest;
            // A PIN is demanded only when the active profile is a kids profile and a PIN exists.
            // For example, an active kids profile with no PIN set goes straight to
            // requestProfileSwitch.
            if (entity != null && entity.isKids() && homeViewModel.isPinSet()) {
                mutableState.setValue(new ProfileLockAction(homeViewModel, p, 0));
            } else {
                HomeScreenKt.requestProfileSwitch(homeViewModel, mutableState, new ProfileLockAction(homeViewModel, p, 1));
            }
        }
        this.dialogVisible.setValue(Boolean.FALSE);
        return K4.A_2.a;
    }
}
