/*
 * Holds the arguments of a DensityUtils.playerPanel call so the panel can be drawn again with a
 * new composer. f forwards every stored value unchanged, ignores its second argument and returns
 * the unit value K4.A_2.a.
 */
package app.vod;

import density.DensityUtils;

public final class PlayerPanelAction implements X4.e_2 {
    public final boolean expanded;
    public final String title;
    public final String description;
    public final String actionLabel;
    public final long updatedValues;
    public final long contentColor;
    public final Z.o_2 modifier;
    public final int flags;

    public PlayerPanelAction(boolean expanded, String title, String description, String actionLabel, long updatedValues, long contentColor, Z.o_2 modifier, int flags) {
        this.expanded = expanded;
        this.title = title;
        this.description = description;
        this.actionLabel = actionLabel;
        this.updatedValues = updatedValues;
        this.contentColor = contentColor;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        // The stored flags, with bit 0 forced on, go through N.d_2.d0, and the result becomes the
        // last argument of the repeated call.
        int changedFlags = N.d_2.d0(flags | 1);
        long contentColor = this.contentColor;
        Z.o_2 modifier = this.modifier;
        DensityUtils.playerPanel(expanded, title, description, actionLabel, updatedValues, contentColor, modifier, composer, changedFlags);
        return K4.A_2.a;
    }
}
