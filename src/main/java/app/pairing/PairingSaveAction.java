/*
 * Saves a pairing when invoked by passing the stored session, view model, movie and dismiss action
 * to savePairing. Both kinds make the identical call, so kind does not change the behaviour.
 */
package app.pairing;

import app.functions.Function0;
import K4.Unit;
import a5.DensityUtils;

public final class PairingSaveAction implements Function0 {
    public final int kind;
    public final PlaybackSession payload;
    public final LibraryViewModel viewModel;
    public final ServerMovie callback;
    public final Function0 onDismiss;

    public PairingSaveAction(PlaybackSession playbackSession, LibraryViewModel libraryViewModel, ServerMovie serverMovie, Function0 function0, int kind) {
        this.kind = kind;
        this.payload = playbackSession;
        this.viewModel = libraryViewModel;
        this.callback = serverMovie;
        this.onDismiss = function0;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The field named callback holds the ServerMovie given at construction, and
                // onDismiss is handed on unchanged.
                DensityUtils.savePairing(this.payload, this.viewModel, this.callback, this.onDismiss);
                return Unit.INSTANCE;
            default:
                DensityUtils.savePairing(this.payload, this.viewModel, this.callback, this.onDismiss);
                return Unit.INSTANCE;
        }
    }
}
