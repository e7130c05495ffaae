/*
 * Carries out one of nine pairing and library actions on a LibraryViewModel, picked by a kind
 * fixed at construction. Kinds 0, 3 and 4 change view-model state directly, and only when their
 * guard conditions hold. Kind 1 and kinds 2, 5, 6, 7 and the default branch hand a suspend task to
 * launchLoad. Kind 1 does this only when a selection exists. Each task object is built inside the
 * lambda, so a new one is created every time launchLoad runs it.
 */
package app.pairing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class PairingActionHandler implements Function0 {
    public final int kind;
    public final LibraryViewModel viewModel;

    public PairingActionHandler(LibraryViewModel libraryViewModel, int kind) {
        this.kind = kind;
        this.viewModel = libraryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = this.viewModel;
                // A new pairing starts only when nothing is loading and there is no active
                // session. Otherwise neither the refreshing flag nor the status message changes.
                if (!libraryViewModel.getIsLoading() && libraryViewModel.activeSession.getValue() == null) {
                    libraryViewModel.setRefreshing(true);
                    libraryViewModel.setStatusMessage("Verify the fingerprint with the owner. A successful new pairing replaces the saved connection on this test app only.");
                }
                return Unit.INSTANCE;
            case 1:
                LibraryViewModel libraryViewModel2 = this.viewModel;
                ProfileLogin profileLoginSelection = libraryViewModel2.getSelection();
                // With no current selection nothing is launched and the call returns at once.
                if (profileLoginSelection != null) {
                    ServerProfile serverProfile = profileLoginSelection.profile;
                    // This throws if the selection's profile field is null, before any load is
                    // launched.
                    Intrinsics.checkNotNullParameter(serverProfile, "profile");
                    // The lambda captures the profile read now, so a later change of selection
                    // does not alter this load.
                    libraryViewModel2.launchLoad((Function1<Continuation<? super Unit>, Object>) c -> new PlaybackActions(libraryViewModel2, libraryViewModel2.getApplication()).selectProfile(serverProfile, c));
                }
                return Unit.INSTANCE;
            case 2:
                LibraryViewModel libraryViewModel3 = this.viewModel;
                // getClass() makes a null view model throw here, before the lambda captures it.
                libraryViewModel3.getClass();
                libraryViewModel3.launchLoad((Function1<Continuation<? super Unit>, Object>) c -> new FavoriteToggler(libraryViewModel3).reloadProfiles(c));
                return Unit.INSTANCE;
            case 3:
                LibraryViewModel libraryViewModel4 = this.viewModel;
                // Cancelling has an effect only while isPlaybackReady is true. If loadJob is null,
                // only the cancellation message is set.
                if (libraryViewModel4.isPlaybackReady.getValue().booleanValue()) {
                    Job job = libraryViewModel4.loadJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    libraryViewModel4.setStatusMessage("Pairing cancelled. Any existing saved pairing is unchanged.");
                }
                return Unit.INSTANCE;
            case 4:
                LibraryViewModel libraryViewModel5 = this.viewModel;
                // Refreshing is turned off only when the model is idle and its store is ready. In any other
                // state the call has no effect.
                if (!libraryViewModel5.getIsLoading() && libraryViewModel5.isStoreReady.getValue().booleanValue()) {
                    libraryViewModel5.setRefreshing(false);
                }
                return Unit.INSTANCE;
            case 5:
                LibraryViewModel libraryViewModel6 = this.viewModel;
                libraryViewModel6.getClass();
                // Kinds 5 and 6 differ only in the boolean handed to PlaybackStarter: false here,
                // true below.
                libraryViewModel6.launchLoad((Function1<Continuation<? super Unit>, Object>) c -> new PlaybackStarter(libraryViewModel6, false).start(c));
                return Unit.INSTANCE;
            case 6:
                LibraryViewModel libraryViewModel7 = this.viewModel;
                libraryViewModel7.getClass();
                libraryViewModel7.launchLoad((Function1<Continuation<? super Unit>, Object>) c -> new PlaybackStarter(libraryViewModel7, true).start(c));
                return Unit.INSTANCE;
            case 7:
                LibraryViewModel libraryViewModel8 = this.viewModel;
                libraryViewModel8.getClass();
                // Unlike kind 2, which calls reloadProfiles, this kind runs the FavoriteToggler
                // itself through invoke.
                libraryViewModel8.launchLoad((Function1<Continuation<? super Unit>, Object>) c -> new FavoriteToggler(libraryViewModel8).invoke(c));
                return Unit.INSTANCE;
            default:
                // Every kind of 8 or more, and every negative kind, lands here and loads movies.
                LibraryViewModel libraryViewModel9 = this.viewModel;
                libraryViewModel9.getClass();
                libraryViewModel9.launchLoad((Function1<Continuation<? super Unit>, Object>) c -> new PlaybackActions(libraryViewModel9, libraryViewModel9.getApplication()).loadMovies(c));
                return Unit.INSTANCE;
        }
    }
}
