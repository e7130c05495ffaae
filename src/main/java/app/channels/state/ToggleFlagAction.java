/*
 * Turns a tap into a call of onToggle with the opposite of one uiState flag: variant 0 uses
 * guideOnly and any other variant uses needsGuide.
 */
package app.channels.state;

public final class ToggleFlagAction implements X4.a_2 {
    public final int variant;
    public final X4.c_2 onToggle;
    public final GuideUiState uiState;

    public ToggleFlagAction(X4.c_2 onToggle, GuideUiState guideUiState, int i) {
        this.variant = i;
        this.onToggle = onToggle;
        this.uiState = guideUiState;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                // The flag is read when tapped from the uiState captured at construction, so a
                // true guideOnly sends false.
                this.onToggle.invoke(!this.uiState.guideOnly);
                return K4.A_2.a;
            default:
                this.onToggle.invoke(!this.uiState.needsGuide);
                return K4.A_2.a;
        }
    }
}
