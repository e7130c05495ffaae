/*
 * Coroutine body that writes one value under a key through ServerPreferenceStore.saveProfile and
 * completes with Unit. invoke2 builds a fresh copy through create and runs it at once. The store,
 * key and value pass unchanged into each copy.
 */
package app.connection2;

import app.coroutine.lambda.SuspendLambda;

import app.functions.TwoArgFunction;

import app.base.Unit;
import app.base.ResultKt;

import app.coroutine.base.Continuation;

import app.pairing.ServerPreferenceStore;

import app.coroutine.scope.CoroutineScope;

public final class UpdateServerValueContinuation extends SuspendLambda implements TwoArgFunction {
    public final ServerPreferenceStore store;
    public final String key;
    public final String value;

    public UpdateServerValueContinuation(ServerPreferenceStore store, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((UpdateServerValueContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new UpdateServerValueContinuation(this.store, this.key, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stops before writing if it was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ServerPreferenceStore serverPreferenceStore = this.store;
        // An exception from saveProfile propagates, and Unit is then not returned.
        serverPreferenceStore.saveProfile(this.key, this.value);
        return Unit.INSTANCE;
    }
}
