/*
 * A re-invokable composable body that calls ProgramActionsSheet.show again with the label, icon
 * resource, two callbacks and subtitle captured at construction. It ignores the flags passed to
 * invoke and sends the stored changed flags with bit 0 set instead.
 */
package app.channels.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sheets.ProgramActionsSheet;

public final class ProgramActionsContent implements Function2 {
    /**
     * All captured values are final, so showing different arguments needs a new instance.
     */
    public final String $label;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final String $subtitle;
    public final int $$changed;
    public final int $iconRes;

    public ProgramActionsContent(String label, int iconRes, Function0 onPrimary, Function0 onSecondary, String subtitle, int $changed) {
        this.$label = label;
        this.$iconRes = iconRes;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$subtitle = subtitle;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flags are only unboxed and then discarded, and a null flag would throw. The
        // sheet receives $$changed | 1 passed through updateChangedFlags, so bit 0 forces
        // recomposition instead of a skip. For example, a stored value of 6 becomes 7 before that
        // call.
        ProgramActionsSheet.show(
                this.$label,
                this.$iconRes,
                this.$onPrimary,
                this.$onSecondary,
                this.$subtitle,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
