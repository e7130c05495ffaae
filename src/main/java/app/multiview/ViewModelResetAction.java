package app.multiview;

import X4.Function0;

import m5.W_2;

import K4.Unit;

public final class ViewModelResetAction implements Function0 {
    public final int kind;
    public final MultiViewViewModel viewModel;

    public ViewModelResetAction(MultiViewViewModel multiViewViewModel, int i) {
        this.kind = i;
        this.viewModel = multiViewViewModel;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 touches the picker. Kind 0 and any unknown kind fall through to dismissing
        // the connection warning.
        switch (this.kind) {
            case 0:
                this.viewModel.dismissConnectionWarning();
                return Unit.INSTANCE;
            case 1:
                // Mask 8187 is all 13 bits except 4, so only isChannelPickerVisible takes the
                // passed false. Each retry rebuilds from a fresh read.
                MultiViewViewModel multiViewViewModel = this.viewModel;
                W_2 mutableStateFlow;
                Object value;
                // Hides the channel picker
                do {
                    mutableStateFlow = multiViewViewModel.uiState;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.h(value, UiState.copy$default((UiState) value, null, 0, false, 0, null, null, null, null, null, null, false, false, null, 8187)));
                return Unit.INSTANCE;
            default:
                this.viewModel.dismissConnectionWarning();
                return Unit.INSTANCE;
        }
    }
}
