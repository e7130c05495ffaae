/*
 * Coroutine body that reads the current AddPlaylistUiState held in a MutableState. When that state
 * is marked saved and carries a non-null savedPlaylistId, it passes the id to the stored
 * one-argument callback. invoke2 builds a fresh instance bound to the given continuation and runs
 * its body immediately.
 */
package app.connection2;

import app.composition.AnimatedValue;
import app.composition.MutableState;
import app.coroutine.base.Continuation;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.scope.CoroutineScope;
import app.lang.ResultKt;
import app.lang.Unit;

public final class ErrorMessageCollector extends SuspendLambda implements TwoArgFunction {
    public final OneArgFunction onError;
    public final MutableState uiState;

    public ErrorMessageCollector(OneArgFunction onError, MutableState uiState, Continuation completion) {
        super(2, completion);
        this.onError = onError;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ErrorMessageCollector collector = (ErrorMessageCollector) create((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // The body's result is discarded and Unit is returned in its place.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        MutableState uiState = this.uiState;
        return new ErrorMessageCollector(onError, uiState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AnimatedValue uiState = this.uiState;
        if (((AddPlaylistUiState) uiState.getValue()).saved) {
            String savedPlaylistId = ((AddPlaylistUiState) uiState.getValue()).savedPlaylistId;
            // A state that is saved but has no id leads to no callback call.
            if (savedPlaylistId != null) {
                onError.invoke(savedPlaylistId);
            }
        }
        return Unit.INSTANCE;
    }
}
