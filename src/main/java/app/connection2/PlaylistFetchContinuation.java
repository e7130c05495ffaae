/*
 * Coroutine body that authenticates through the view model's JellyfinClient. It passes the server
 * URL, username and password from the captured AddPlaylistUiState, together with sourceName.
 * invoke2 creates a fresh instance for the given continuation and returns whatever invokeSuspend
 * returns, which is the authenticate result as is.
 */
package app.connection2;

import app.coroutine.internal.SuspendLambda;
import app.coroutine.base.Continuation;
import app.functions.TwoArgFunction;
import app.model.JellyfinClient;
import app.coroutine.scope.CoroutineScope;
import app.lang.ResultKt;
import app.lang.Unit;

public final class PlaylistFetchContinuation extends SuspendLambda implements TwoArgFunction {
    public final LibraryConnectionViewModel viewModel;
    public final AddPlaylistUiState uiState;
    /**
     * Passed through unchanged as the last authenticate argument.
     */
    public final String sourceName;

    public PlaylistFetchContinuation(LibraryConnectionViewModel viewModel, AddPlaylistUiState uiState, String sourceName, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.sourceName = sourceName;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((PlaylistFetchContinuation) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        AddPlaylistUiState uiState = this.uiState;
        String sourceName = this.sourceName;
        return new PlaylistFetchContinuation(viewModel, uiState, sourceName, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JellyfinClient httpClient = viewModel.httpClient;
        AddPlaylistUiState uiState = this.uiState;
        // The server URL is passed exactly as it is held in the state. ServerInfoContinuation, by
        // contrast, trims the trailing '/' before its call.
        return httpClient.authenticate(uiState.serverUrl, uiState.username, uiState.password, sourceName);
    }
}
