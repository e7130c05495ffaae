/*
 * Starts one navigation task on the shared app scope per call, with kind, fixed at construction,
 * choosing which function the coroutine runs; every task receives the same app and
 * NavHostController. invoke returns Unit as soon as the coroutine is launched, without waiting for
 * the task, and drops the returned Job, so callers cannot cancel or await the task from here.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import com.syrora.SyroRaApp;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Zero-argument action. kind selects the task started on the app scope with the app and nav
 * controller. Kinds 0 to 4 each map to one task (kind 0 opens recordings even with no playlist), and every other kind, including negatives, starts
 * RecordingsNavigation.
 */
public final class NavigationActionLauncher implements Function0 {
    public final int kind;
    public final CoroutineScope $appScope;
    public final SyroRaApp $app;
    public final NavHostController $navController;

    /**
     * Parameters arrive as kind, app, scope, controller, which differs from the field order; the
     * screen route builds instances with kinds 2 to 5, and kind 5 has no case of its own, so it
     * reaches the default branch.
     */
    public NavigationActionLauncher(int i, SyroRaApp syroRaApp, CoroutineScope appScope, NavHostController navController) {
        this.kind = i;
        this.$appScope = appScope;
        this.$app = syroRaApp;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // EmptyCoroutineContext adds nothing, so the coroutine runs with the dispatcher
                // and Job of $appScope, and CoroutineStart.DEFAULT schedules it at once; if the
                // scope is already cancelled, the body does not run.
                BuildersKt.launch(this.$appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RecordingsDefaultNavigationKt.recordingsDefaultNavigation(this.$app, this.$navController, (Continuation) cont));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.$appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OpenRecordingActionKt.openRecordingAction(this.$app, this.$navController, (Continuation) cont));
                return Unit.INSTANCE;
            case 2:
                BuildersKt.launch(this.$appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MoviesNavigationKt.moviesNavigation(this.$app, this.$navController, (Continuation) cont));
                return Unit.INSTANCE;
            case 3:
                BuildersKt.launch(this.$appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SeriesNavigationKt.seriesNavigation(this.$app, this.$navController, (Continuation) cont));
                return Unit.INSTANCE;
            case 4:
                BuildersKt.launch(this.$appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SearchNavigationKt.searchNavigation(this.$app, this.$navController, (Continuation) cont));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.$appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RecordingsNavigationKt.recordingsNavigation(this.$app, this.$navController, (Continuation) cont));
                return Unit.INSTANCE;
        }
    }
}
