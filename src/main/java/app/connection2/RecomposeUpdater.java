/*
 * Repeats the call J0_2.a(viewModel, content, action, composer, flags) with the values captured at
 * construction, so the call can run again when only a composer is supplied. All three branches of
 * the switch are identical. The incoming changed value is read as an int and discarded.
 */
package app.connection2;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import com.google.android.gms.internal.play_billing.J0_2;
import app.composition.Composer;
import app.composition.ComposerUtils;
import app.lang.Unit;

public final class RecomposeUpdater implements TwoArgFunction {
    public final int type;
    public final LibraryConnectionViewModel viewModel;
    public final OneArgFunction content;
    public final Function0 action;
    /**
     * Changed bits captured from the original call; each branch ORs in bit 0 before passing them
     * to updateChangedFlags.
     */
    public final int changed;

    public RecomposeUpdater(LibraryConnectionViewModel viewModel, OneArgFunction content, Function0 action, int changed, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.content = content;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke2(Object composerValue, Object changedValue) {
        int type = this.type;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The type code has no effect: case 0, case 1 and the default branch all compute the same
        // flags and make the same call.
        switch (type) {
            case 0: {
                // For a stored changed of 4, updateChangedFlags receives 5.
                int updatedChanged = ComposerUtils.updateChangedFlags(changed | 1);
                J0_2.a(viewModel, content, action, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedChanged = ComposerUtils.updateChangedFlags(changed | 1);
                J0_2.a(viewModel, content, action, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = ComposerUtils.updateChangedFlags(changed | 1);
                J0_2.a(viewModel, content, action, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
