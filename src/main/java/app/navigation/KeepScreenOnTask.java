/*
 * Coroutine body that keeps the activity's screen on while the keep-screen-on state holds true or
 * the second state, read as a SyncState, reports isRunning, and clears that window flag in every
 * other case.
 */
package app.navigation;

import com.syrora.MainActivity;

import N.b0_2;
import app.sync2.SyncState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class KeepScreenOnTask extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public final b0_2 keepScreenOn;
    public final b0_2 playbackState;

    public KeepScreenOnTask(MainActivity activity, b0_2 mutableState, b0_2 mutableState2, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.keepScreenOn = mutableState;
        this.playbackState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // n builds a fresh copy bound to the given continuation, and since the body has no
        // suspension point it finishes inside this call.
        KeepScreenOnTask task = (KeepScreenOnTask) n((Continuation) obj2, (CoroutineScope) obj);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new KeepScreenOnTask(this.activity, this.keepScreenOn, this.playbackState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // 128 is Android's FLAG_KEEP_SCREEN_ON window flag; each run recomputes it from the
        // current values, so whichever run comes last decides the window state.
        if (((Boolean) this.keepScreenOn.getValue()).booleanValue() || ((SyncState) this.playbackState.getValue()).isRunning()) {
            this.activity.getWindow().addFlags(128);
        } else {
            this.activity.getWindow().clearFlags(128);
        }
        return Unit.INSTANCE;
    }
}
