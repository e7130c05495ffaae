/*
 * Runs one of three search or source actions on the lineup view model and a single value holder,
 * chosen by variant. Variant 0 closes search by clearing the flag and the query, variant 1 clears
 * the selected source, and any other variant opens search with an empty query.
 */
package app.lineup;

import core.VoidResult;

import functions.NoArgFunction;

import runtime.ValueDelegate;

public final class SearchResetAction implements NoArgFunction {
    public final int variant;
    public final LineupViewModel viewModel;
    public final ValueDelegate state;

    public SearchResetAction(LineupViewModel lineupViewModel, ValueDelegate valueDelegate, int i) {
        this.variant = i;
        this.viewModel = lineupViewModel;
        this.state = valueDelegate;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.viewModel.search("");
                return VoidResult.INSTANCE;
            case 1:
                // Clears the local holder and the view model's source together so the two do not
                // disagree.
                this.state.setValue(null);
                this.viewModel.selectSource(null);
                return VoidResult.INSTANCE;
            // Covers every variant except 0 and 1; unlike case 0, it resets the query before
            // raising the flag.
            default:
                this.viewModel.search("");
                this.state.setValue(Boolean.TRUE);
                return VoidResult.INSTANCE;
        }
    }
}
