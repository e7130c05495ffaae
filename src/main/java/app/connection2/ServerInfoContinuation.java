/*
 * Coroutine body that fetches server information through the view model's SurgeApi. It uses the
 * server URL and username from the captured AddPlaylistUiState, together with sourceName. invoke2
 * creates a fresh instance bound to the given continuation and returns whatever invokeSuspend
 * returns, which is the result of fetchServerInfo.
 */
package app.connection2;

import app.coroutine.internal.SuspendLambda;
import app.charset.StringUtils;
import app.coroutine.base.Continuation;
import app.functions.TwoArgFunction;
import app.xtream.SurgeApi;
import app.coroutine.scope.CoroutineScope;
import app.lang.ResultKt;
import app.lang.Unit;

public final class ServerInfoContinuation extends SuspendLambda implements TwoArgFunction {
    public final LibraryConnectionViewModel viewModel;
    public final AddPlaylistUiState uiState;
    /**
     * Passed through unchanged as the last fetchServerInfo argument.
     */
    public final String sourceName;

    public ServerInfoContinuation(LibraryConnectionViewModel viewModel, AddPlaylistUiState uiState, String sourceName, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.sourceName = sourceName;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ServerInfoContinuation) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        AddPlaylistUiState uiState = this.uiState;
        String sourceName = this.sourceName;
        return new ServerInfoContinuation(viewModel, uiState, sourceName, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SurgeApi remoteSource = viewModel.remoteSource;
        AddPlaylistUiState uiState = this.uiState;
        // The URL is passed through trimEnd with '/', so the request is made without a trailing
        // slash. Only the username is sent from the credentials; the password in the state is not
        // used here.
        return remoteSource.fetchServerInfo(StringUtils.trimEnd(uiState.serverUrl, '/'), uiState.username, sourceName);
    }
}
