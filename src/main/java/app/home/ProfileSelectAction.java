/*
 * Button callback that copies a ManageProfileAction's profile into one state holder and then sets
 * a second holder to null. Both variants run the same steps.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;

public final class ProfileSelectAction implements X4.a_2 {
    public final int variant;
    public final N.b0_2 dismissState;
    public final app.home.ProfileAction2 itemHolder;
    public final N.b0_2 selectedState;

    public ProfileSelectAction(app.home.ProfileAction2 profileAction2, N.b0_2 mutableState, N.b0_2 mutableState2, int i) {
        this.variant = i;
        this.itemHolder = profileAction2;
        // The first state argument becomes selectedState and the second becomes dismissState.
        // Callers therefore pass the target first, for example kidsState followed by the dialog
        // state.
        this.selectedState = mutableState;
        this.dismissState = mutableState2;
    }

    @Override
    public final java.lang.Object a() {
        switch (this.variant) {
            case 0:
                ProfileEntity entity = ((app.home.ManageProfileAction) this.itemHolder).profile;
                // The target is set before the dialog state is cleared, both within the same
                // callback.
                this.selectedState.setValue((entity));
                this.dismissState.setValue(null);
                return K4.A_2.a;
            default:
                ProfileEntity entity2 = ((app.home.ManageProfileAction) this.itemHolder).profile;
                this.selectedState.setValue((entity2));
                this.dismissState.setValue(null);
                return K4.A_2.a;
        }
    }
}
