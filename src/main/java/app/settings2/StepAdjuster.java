/*
 * Moves a group one step in a fixed direction by calling AccountViewModel.moveGroup with the
 * captured index. Mode 0 passes -1, and any other mode passes 1. For example, index 3 gives
 * moveGroup(3, -1) in mode 0 and moveGroup(3, 1) otherwise.
 */
package app.settings2;

import kotlin.Unit;

public final class StepAdjuster implements X4.a_2 {
    public final int mode;
    public final int $index;
    public final AccountViewModel $viewModel;

    @Override
    public final Object a() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        AccountViewModel accountViewModel = this.$viewModel;
        int i2 = this.$index;
        switch (i) {
            case 0:
                accountViewModel.moveGroup(i2, -1);
                return unit;
            default:
                accountViewModel.moveGroup(i2, 1);
                return unit;
        }
    }

    /**
     * The index is the second argument and the mode the third.
     */
    public StepAdjuster(AccountViewModel accountViewModel, int i, int i2) {
        this.mode = i2;
        this.$viewModel = accountViewModel;
        this.$index = i;
    }
}
