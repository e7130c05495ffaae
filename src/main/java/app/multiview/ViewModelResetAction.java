/*
 * A zero-argument callback that forwards to a view model according to kind. Kind 1 hides the
 * channel picker; kind 0 and every other value dismiss the connection warning.
 */
package app.multiview;

import com.syrora.ui.multiview.MultiViewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelResetAction implements Function0 {
    public final int kind;
    public final MultiViewViewModel viewModel;

    /**
     * Argument order is view model, then kind.
     */
    public ViewModelResetAction(MultiViewViewModel multiViewViewModel, int i) {
        this.kind = i;
        this.viewModel = multiViewViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.dismissConnectionWarning();
                return Unit.INSTANCE;
            case 1:
                // Hides the channel picker
                this.viewModel.hideChannelPicker();
                return Unit.INSTANCE;
            default:
                this.viewModel.dismissConnectionWarning();
                return Unit.INSTANCE;
        }
    }
}
