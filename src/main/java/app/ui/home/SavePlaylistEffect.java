/*
 * Effect body that checks the screen state once and calls the completion callback when the save
 * has finished. It does nothing while isDone is false.
 */
package app.ui.home;

import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.functions.TwoArgFunction;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SavePlaylistEffect extends SuspendLambda implements TwoArgFunction {
    public final Function0 $onSaveComplete;
    /**
     * Compose State holding a CredentialUiState. It is read when the effect runs, so the check
     * sees the value current at that moment.
     */
    public final State $uiState$delegate;

    public SavePlaylistEffect(Function0 function0, State composeState, Continuation continuation) {
        super(2, continuation);
        this.$onSaveComplete = function0;
        this.$uiState$delegate = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavePlaylistEffect savePlaylistEffect = (SavePlaylistEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        savePlaylistEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance gets the same callback and state, so relaunching repeats the same
        // check.
        return new SavePlaylistEffect(this.$onSaveComplete, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (((CredentialUiState) this.$uiState$delegate.getValue()).isDone) {
            // Fires once per run of the effect, and again on each later run while isDone stays
            // true.
            this.$onSaveComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
