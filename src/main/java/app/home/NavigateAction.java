/*
 * Click callback that reads itemHolder as a ManageProfileAction and puts a new dialog state for
 * its profile into destinationState. Variant 0 stores an EditProfile, 1 a ClearApprovalsAction,
 * and any other value a DeleteProfileAction.
 */
package app.home;

public final class NavigateAction implements X4.a_2 {
    public final int variant;
    public final N.b0_2 destinationState;
    public final app.home.ProfileAction2 itemHolder;

    public NavigateAction(app.home.ProfileAction2 profileAction2, N.b0_2 mutableState, int i) {
        this.variant = i;
        this.itemHolder = profileAction2;
        this.destinationState = mutableState;
    }

    @Override
    public final java.lang.Object a() {
        // Each branch builds a fresh object, so setting it replaces whatever dialog value the
        // state held before.
        switch (this.variant) {
            case 0:
                this.destinationState.setValue(new app.home.EditProfile(((app.home.ManageProfileAction) this.itemHolder).profile));
                return K4.A_2.a;
            case 1:
                this.destinationState.setValue(new app.home.ClearApprovalsAction(((app.home.ManageProfileAction) this.itemHolder).profile));
                return K4.A_2.a;
            default:
                this.destinationState.setValue(new app.home.DeleteProfileAction(((app.home.ManageProfileAction) this.itemHolder).profile));
                return K4.A_2.a;
        }
    }
}
