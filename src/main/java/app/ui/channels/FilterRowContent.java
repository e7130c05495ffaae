/*
 * Captures every argument of one BrowserScreenKt.PlaylistChip call so that f can repeat that call
 * with whatever composer it receives. f sets bit 0 in the stored changed flags and passes them
 * through N.d_2.d0, while the stored defaults go through unchanged.
 */
package app.ui.channels;

public final class FilterRowContent implements X4.e_2 {
    public final X4.a_2 $onClick;
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final String $label;
    public final X4.a_2 $onEdit;
    public final X4.a_2 $onExtra;
    public final X4.a_2 $onHide;
    public final X4.a_2 $onMove;
    public final X4.a_2 $onReorder;
    public final e0.p_2 $textStyle;

    public FilterRowContent(String label, boolean enabled, X4.a_2 onClick, e0.p_2 textStyle, X4.a_2 onEdit, X4.a_2 onReorder, X4.a_2 onHide, X4.a_2 onMove, X4.a_2 onExtra, int changed, int defaults) {
        this.$label = label;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$textStyle = textStyle;
        this.$onEdit = onEdit;
        this.$onReorder = onReorder;
        this.$onHide = onHide;
        this.$onMove = onMove;
        this.$onExtra = onExtra;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        N.p_2 composer = (N.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer cast on changedArg above throws for null or for another type. Apart from
        // that check, its value is unused.
        int updateChangedFlags = N.d_2.d0(this.$$changed | 1);
        // The arguments follow the constructor's parameter order, not the order in which the
        // fields are declared.
        BrowserScreenKt.PlaylistChip(this.$label, this.$enabled, this.$onClick, this.$textStyle, this.$onEdit, this.$onReorder, this.$onHide, this.$onMove, this.$onExtra, composer, updateChangedFlags, this.$$default);
        return K4.A_2.a;
    }
}
