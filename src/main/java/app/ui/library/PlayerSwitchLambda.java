/*
 * Handles a chosen program search result by starting a coroutine that schedules a recording for
 * it. invoke casts the stored scope, app and activity, then launches in that scope with an empty
 * extra context and default start. The call therefore returns Unit at once while the scheduling
 * runs in the coroutine.
 */
package app.ui.library;

import app.navigation.ScheduleRecordingActionKt;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.db.model.ProgramSearchResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The search route's record callback (kind 13): first is the scope, second the app, third the
 * activity. The class's other kinds stand in PlayerSwitchLambdaRest.
 */
public final class PlayerSwitchLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object third;
    public final Object second;

    public PlayerSwitchLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        ProgramSearchResult programSearchResult = (ProgramSearchResult) obj;
        SyroRaApp app = (SyroRaApp) this.second;
        MainActivity activity = (MainActivity) this.third;
        // The block ignores its scope argument and passes its continuation to
        // scheduleRecordingAction, so any suspension in that action suspends this coroutine.
        BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ScheduleRecordingActionKt.scheduleRecordingAction(app, programSearchResult, activity, (Continuation) cont));
        return Unit.INSTANCE;
    }
}
