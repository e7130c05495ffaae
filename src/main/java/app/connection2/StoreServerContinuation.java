/*
 * Coroutine body that saves a ServerInfo under a server id through
 * ServerPreferenceStore.saveCredential and completes with Unit. invoke2 builds a fresh copy
 * through create and runs it at once. The store, id and server pass unchanged into each copy.
 */
package app.connection2;

import app.coroutine.lambda.SuspendLambda;

import app.functions.TwoArgFunction;

import app.base.Unit;
import app.base.ResultKt;

import app.coroutine.base.Continuation;

import app.pairing.ServerInfo;
import app.pairing.ServerPreferenceStore;

import app.coroutine.scope.CoroutineScope;

public final class StoreServerContinuation extends SuspendLambda implements TwoArgFunction {
    public final ServerPreferenceStore store;
    public final String serverId;
    public final ServerInfo server;

    public StoreServerContinuation(ServerPreferenceStore store, String serverId, ServerInfo server, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.serverId = serverId;
        this.server = server;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((StoreServerContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new StoreServerContinuation(this.store, this.serverId, this.server, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stops before saving if it was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ServerPreferenceStore serverPreferenceStore = this.store;
        // An exception from saveCredential propagates, and Unit is then not returned.
        serverPreferenceStore.saveCredential(this.serverId, this.server);
        return Unit.INSTANCE;
    }
}
