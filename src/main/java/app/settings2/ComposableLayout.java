/*
 * Binds the values for SettingsComposables.SettingsDropdown so it can be called later through the
 * two-argument f. Both mode branches make the same call with the same fields, so the output does
 * not depend on mode. f casts its first argument to N.p_2, unboxes the second as an Integer, and
 * re-derives the change mask with bit 0 set before passing it on.
 */
package app.settings2;

import java.util.List;

import kotlin.Unit;

public final class ComposableLayout implements X4.e_2 {
    public final int mode;
    public final int $selectedIndex;
    public final int $titleRes;
    public final List $entries;
    public final List $labels;
    public final X4.c_2 $label;
    public final X4.c_2 $onSelect;
    public final int $$changed;

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                N.p_2 composer = (N.p_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored mask before d0, so a stored 0 reaches d0 as 1.
                int changedFlags = N.d_2.d0(this.$$changed | 1);
                SettingsComposables.SettingsDropdown(this.$selectedIndex, this.$titleRes, this.$entries, this.$labels, this.$label, this.$onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                N.p_2 composer = (N.p_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = N.d_2.d0(this.$$changed | 1);
                SettingsComposables.SettingsDropdown(this.$selectedIndex, this.$titleRes, this.$entries, this.$labels, this.$label, this.$onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The last parameter is the mode, kept apart from changed, which is the mask handed to the
     * dropdown.
     */
    public ComposableLayout(int selectedIndex, int titleRes, List entries, List labels, X4.c_2 label, X4.c_2 onSelect, int changed, int i) {
        this.mode = i;
        this.$selectedIndex = selectedIndex;
        this.$titleRes = titleRes;
        this.$entries = entries;
        this.$labels = labels;
        this.$label = label;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }
}
