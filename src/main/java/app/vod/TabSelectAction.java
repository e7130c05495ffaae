/*
 * A no-argument action that switches the titles view model to a tab: kind 0 selects movies and any
 * other kind selects series.
 */
package app.vod;

import app.functions.NoArgFunction;
import core.NoResult;

public final class TabSelectAction implements NoArgFunction {
    public final int kind;
    public final VodTitlesViewModel viewModel;

    public TabSelectAction(VodTitlesViewModel vodTitlesViewModel, int n) {
        this.kind = n;
        this.viewModel = vodTitlesViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.viewModel.selectTab(VodTab.SERIES);
                return NoResult.INSTANCE;
            }
            // Case 0 leaves the switch and reaches the movies selection below.
            case 0: 
        }
        this.viewModel.selectTab(VodTab.MOVIES);
        return NoResult.INSTANCE;
    }
}
