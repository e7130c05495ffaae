/*
 * Adapts two program-info composables to TwoArgFunction: the stored classId picks
 * HomeScreenKt.ProgramInfoContent when 0 and ProgramInfoDetails otherwise, each receiving the
 * stored HomeProgramInfo, the invoking composer and flags derived from the stored changed value.
 */
package app.home;

import compose.ComposerUtils;
import compose.UiComposer;
import core.UnitValue;
import app.functions.TwoArgFunction;
import app.ui.home.HomeScreenKt;

public final class ProfileActionHandler2 implements TwoArgFunction {
    // Selects which composable this lambda renders.
    public final int classId;
    public final HomeProgramInfo onDismissRequest;
    public final int changed;

    public ProfileActionHandler2(HomeProgramInfo onDismissRequest, int changed, int classId) {
        this.classId = classId;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
    }

    @Override
    public final Object invoke2(Object composerArg, Object changedArg) {
        int classId = this.classId;
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        // The second argument is cast to Integer and unboxed but its value is ignored; a
        // non-Integer argument throws ClassCastException.
        switch (classId) {
            case 0:
                {
                    int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    HomeScreenKt.ProgramInfoContent(this.onDismissRequest, composer, flags);
                    return UnitValue.INSTANCE;
                }
            // Every classId other than 0 lands here, not only 1.
            default:
                {
                    int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    HomeScreenKt.ProgramInfoDetails(this.onDismissRequest, composer, flags);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
