package app.home;

/**
 * Marks profile as selected and clears visibleState. Both variants behave the same.
 */
public final class SetSelectedAction implements X4.a_2 {
    public final int variant;
    public final N.b0_2 selectedState;
    public final app.home.HomeItem profile;
    public final N.b0_2 visibleState;

    public SetSelectedAction(app.home.HomeItem homeItem, N.b0_2 mutableState, N.b0_2 mutableState2, int i) {
        this.variant = i;
        this.selectedState = mutableState;
        this.visibleState = mutableState2;
        this.profile = homeItem;
    }

    @Override
    public final java.lang.Object a() {
        switch (this.variant) {
            case 0:
                // selectedState is set before visibleState is cleared.
                this.selectedState.setValue(this.profile);
                this.visibleState.setValue(null);
                return K4.A_2.a;
            default:
                this.selectedState.setValue(this.profile);
                this.visibleState.setValue(null);
                return K4.A_2.a;
        }
    }
}
