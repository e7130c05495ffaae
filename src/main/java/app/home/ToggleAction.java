/*
 * Performs one fixed edit, chosen by variant, on the state it was built with. Variants 0 and 12
 * hide the panel and 11 shows it, 1 hides the create dialog and 10 shows it, 2 to 5 and 7 to 9 set
 * the state to null, and 6 sets it to false. Any other number flips the boolean.
 * ProfileScreenContent builds variant 10 for showCreateDialog and variant 11 for panelVisible.
 */
package app.home;

import app.ui.home.HomeScreenKt;

/**
 * Sets, clears or flips a piece of screen state, depending on the variant.
 */
public final class ToggleAction implements X4.a_2 {
    public final int variant;
    public final N.b0_2 state;

    public ToggleAction(N.b0_2 mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                HomeScreenKt.setPanelVisible(this.state, false);
                break;
            case 1:
                HomeScreenKt.setCreateDialogVisible(this.state, false);
                break;
            case 2:
                this.state.setValue(null);
                break;
            case 3:
                this.state.setValue(null);
                break;
            case 4:
                this.state.setValue(null);
                break;
            case 5:
                this.state.setValue(null);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(null);
                break;
            case 8:
                this.state.setValue(null);
                break;
            case 9:
                this.state.setValue(null);
                break;
            case 10:
                HomeScreenKt.setCreateDialogVisible(this.state, true);
                break;
            case 11:
                HomeScreenKt.setPanelVisible(this.state, true);
                break;
            case 12:
                HomeScreenKt.setPanelVisible(this.state, false);
                break;
            default:
                // The flip unboxes the current value, so the state must already hold a non-null
                // Boolean for this branch.
                N.b0_2 mutableState2 = this.state;
                mutableState2.setValue(!(Boolean) mutableState2.getValue());
                break;
        }
        return K4.A_2.a;
    }
}
