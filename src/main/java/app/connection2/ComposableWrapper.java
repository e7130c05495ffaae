/*
 * Repeats one of two composable calls with the values captured at construction, so the call can
 * run again when only a composer is supplied. The type code picks the target: 0 calls J0_2.e, and
 * any other value calls HomeScreenKt.ScaledSurface. Both receive the same argument order. The
 * changed argument of invoke2 is cast and then ignored.
 */
package app.connection2;

import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.ui.home.HomeScreenKt;
import com.google.android.gms.internal.play_billing.J0_2;
import app.composition.Composer;
import app.composition.ComposerUtils;
import app.ui.modifier.Modifier;
import app.lang.Unit;

public final class ComposableWrapper implements TwoArgFunction {
    public final int type;
    public final Function0 onClick;
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final Modifier colors;
    public final int changed;
    public final int flags;

    public ComposableWrapper(Function0 onClick, String label, boolean enabled, boolean readOnly, Modifier colors, int changed, int flags, int type) {
        this.type = type;
        this.onClick = onClick;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.colors = colors;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke2(Object composerValue, Object changedValue) {
        int type = this.type;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Computed once before the switch, so both targets receive the same flags: the stored
        // changed bits with bit 0 set, passed through updateChangedFlags.
        int updatedChanged = ComposerUtils.updateChangedFlags(changed | 1);
        switch (type) {
            case 0: {
                Modifier colors = this.colors;
                int flags = this.flags;
                J0_2.e(onClick, label, enabled, readOnly, colors, composer, updatedChanged, flags);
                return Unit.INSTANCE;
            }
            // Any type other than 0 lands here, including negative values.
            default: {
                String label = this.label;
                Modifier colors = this.colors;
                int flags = this.flags;
                HomeScreenKt.ScaledSurface(onClick, label, enabled, readOnly, colors, composer, updatedChanged, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
