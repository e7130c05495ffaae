package app.ui.home;

import app.compose.runtime.ComposeState;
import app.coroutine.base.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutines.CoroutineScope;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.kotlin.ResultKt;
import app.kotlin.Unit;

/**
 * Calls onSaveComplete when the state shows the save as done.
 */
public final class SavePlaylistEffect extends SuspendLambda implements TwoArgFunction {
    public final Function0 $onSaveComplete;
    public final ComposeState $uiState$delegate;

    public SavePlaylistEffect(Function0 function0, ComposeState composeState, Continuation continuation) {
        super(2, continuation);
        this.$onSaveComplete = function0;
        this.$uiState$delegate = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with its own continuation. The result is always Unit.
        SavePlaylistEffect savePlaylistEffect = (SavePlaylistEffect) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        savePlaylistEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SavePlaylistEffect(this.$onSaveComplete, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state is read when the effect runs; if it is not done, nothing happens.
        if (((CredentialUiState) this.$uiState$delegate.getValue()).isDone) {
            this.$onSaveComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
