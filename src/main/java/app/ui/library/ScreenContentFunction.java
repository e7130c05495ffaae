/*
 * Captures the arguments of one DensityUtils.render call so that f, invoked with a composer, can
 * call render again with the same values.
 */
package app.ui.library;

import app.ui.components.DensityUtils;

public final class ScreenContentFunction implements X4.e_2 {

    public final float fontSize;
    public final String text;
    public final String label;
    public final boolean enabled;
    public final String contentDescription;
    public final Z.o_2 colorScheme;
    public final int changed;
    public final int defaultBits;

    public ScreenContentFunction(float fontSize, String text, String label, boolean enabled, String contentDescription, Z.o_2 colorScheme, int changed, int defaultBits) {
        this.fontSize = fontSize;
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.colorScheme = colorScheme;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public java.lang.Object f(java.lang.Object composer, java.lang.Object changedFlags) {
        ((java.lang.Number) changedFlags).intValue();
        // The incoming changedFlags value is read and dropped. render receives the stored changed
        // flags with bit 1 set and passed through N.d_2.d0, plus the unchanged defaultBits.
        int updatedChanged = N.d_2.d0(this.changed | 1);
        float fontSize = this.fontSize;
        DensityUtils.render(fontSize, this.text, this.label, this.enabled, this.contentDescription, this.colorScheme, (N.p_2) composer, updatedChanged, this.defaultBits);
        return K4.A_2.a;
    }
}
