/*
 * Draws one status label through h1_2.b. Variant 0 shows the guideOnly flag and any other variant
 * shows the needsGuide flag, each as an "On" or "Off" text read from the captured uiState.
 */
package app.channels.state;

import K.h1_2;

public final class GuideStatusText implements X4.e_2 {
    public final int variant;
    public final GuideUiState uiState;

    public GuideStatusText(GuideUiState guideUiState, int i) {
        this.variant = i;
        this.uiState = guideUiState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.variant;
        GuideUiState guideUiState = this.uiState;
        switch (i) {
            case 0:
                N.p_2 composer = (N.p_2) obj;
                // Drawing is skipped only when the low two bits of the flag word equal 2 and
                // composer.B() returns true; any other combination draws the text.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    h1_2.b(guideUiState.guideOnly ? "Guide Only On" : "Guide Only Off", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            // Every variant other than 0 lands here, so a variant of 5 also shows the needs-guide
            // label.
            default:
                N.p_2 composer2 = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    h1_2.b(guideUiState.needsGuide ? "Needs Guide On" : "Needs Guide Off", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.O();
                }
                return K4.A_2.a;
        }
    }
}
