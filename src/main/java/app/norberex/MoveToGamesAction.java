/*
 * Callable reference that, when invoked, launches a coroutine in the given scope to run
 * MoveToGamesJob with the captured games, list state, target index, focus requesters and selected
 * state. The actual scrolling and focusing happen in that job, not here.
 */
package app.norberex;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.time.format.DateTimeFormatter;
import java.util.List;

public final class MoveToGamesAction extends FunctionReferenceImpl implements Function0 {
    public final CoroutineScope scope;
    public final List games;
    public final LazyListState listState;
    public final int targetIndex;
    public final FocusRequester focusRequester;
    public final FocusRequester listFocusRequester;
    public final State selectedState;

    public MoveToGamesAction(CoroutineScope coroutineScope, List list, LazyListState listState, int targetIndex, FocusRequester focusRequester, FocusRequester focusRequester2, State state) {
        // Records the name moveToGames and its JVM signature, which the reference reports as its
        // identity.
        super(0, Intrinsics.Kotlin.class, "moveToGames", "TalbeMexScreen$moveToGames(Lkotlinx/coroutines/CoroutineScope;Ljava/util/List;Landroidx/compose/foundation/lazy/LazyListState;ILandroidx/compose/ui/focus/FocusRequester;Landroidx/compose/ui/focus/FocusRequester;Landroidx/compose/runtime/State;)V", 0);
        this.scope = coroutineScope;
        this.games = list;
        this.listState = listState;
        this.targetIndex = targetIndex;
        this.focusRequester = focusRequester;
        this.listFocusRequester = focusRequester2;
        this.selectedState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        DateTimeFormatter dateTimeFormatter = GameScheduleScreensKt.TIME_FORMAT;
        // The trailing null is the job's initial continuation; the coroutine machinery supplies
        // the real one when it starts.
        MoveToGamesJob moveToGamesJob = new MoveToGamesJob(this.games, this.listState, this.targetIndex, this.focusRequester, this.listFocusRequester, this.selectedState, null);
        // launch returns at once, so invoke finishes before the move does. Repeated calls start
        // separate, independent jobs.
        BuildersKt.launch$default(this.scope, null, null, moveToGamesJob, 3);
        return Unit.INSTANCE;
    }
}
