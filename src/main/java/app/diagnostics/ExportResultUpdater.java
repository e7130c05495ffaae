/*
 * Coroutine body that replaces the exportResult of a SupportReportManager's uiState with a given
 * message and keeps every other field. invoke2 builds a fresh instance bound to the incoming
 * continuation and runs its body at once. The body retries compareAndSet on the state flow, so a
 * concurrent change is not overwritten.
 */
package app.diagnostics;

import app.coroutine.Continuation;
import app.coroutine.base.SuspendLambda;
import app.flow.MutableStateFlow;
import app.functions.TwoArgFunction;
import app.lang.ResultKt;
import app.lang.Unit;
import app.scope.CoroutineScope;

public final class ExportResultUpdater extends SuspendLambda implements TwoArgFunction {
    public final SupportReportManager manager;
    public final String message;

    public ExportResultUpdater(Continuation continuation, String str, SupportReportManager supportReportManager) {
        super(2, continuation);
        this.manager = supportReportManager;
        this.message = str;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope argument is not stored; create only carries the manager and the message over
        // to the new instance.
        ExportResultUpdater updater = (ExportResultUpdater) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SupportReportManager manager = this.manager;
        return new ExportResultUpdater(continuation, this.message, manager);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SupportReportManager supportReportManager = this.manager;
        MutableStateFlow mutableStateFlow;
        Object value;
        // Retry until the state update is applied atomically.
        do {
            // Mask 98303 keeps every field except exportResult, so the nulls and zeros passed to
            // copy are ignored and only message reaches the new state.
            mutableStateFlow = supportReportManager.uiState;
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), DiagnosticsUiState.copy((DiagnosticsUiState) value, null, 0L, false, null, null, null, 0, 0, 0L, 0L, 0L, false, null, null, false, this.message, null, 98303)));
        return Unit.INSTANCE;
    }
}
