/*
 * Coroutine body that fetches Xtream account details for the entered server and formats them as a
 * three-line summary of user, status and connection counts. A blank entered password falls back to
 * the saved Xtream password and then to an empty string; the username is always the entered one.
 */
package app.connection2;

import app.coroutine.lambda.SuspendLambda;

import app.functions.TwoArgFunction;

import app.base.Unit;
import app.base.ResultKt;

import app.charset.StringUtils;

import app.coroutine.base.Continuation;

import com.syrora.data.credentials.CredentialStore.Credentials;

import app.xtream.XtreamUserInfo;

import app.coroutine.scope.CoroutineScope;

public final class ServerInfoSummaryContinuation extends SuspendLambda implements TwoArgFunction {
    public final AddPlaylistUiState server;
    public final LibraryConnectionViewModel service;

    public ServerInfoSummaryContinuation(Continuation continuation, AddPlaylistUiState server, LibraryConnectionViewModel service) {
        super(2, continuation);
        this.server = server;
        this.service = service;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((ServerInfoSummaryContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ServerInfoSummaryContinuation(continuation, this.server, this.service);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String pass = this.server.password;
        if (StringUtils.isBlank(pass)) {
            Credentials credentials = this.service.xtreamCredentials;
            if (credentials != null) pass = credentials.password;
            else pass = null;
            if (pass == null) pass = "";
        }
        // The server URL loses its trailing slashes before the lookup; any failure from
        // getUserInfo propagates.
        XtreamUserInfo user = this.service.remoteSource.getUserInfo(StringUtils.trimTrailing(this.server.serverUrl, '/'), this.server.username, pass);
        // For example, user demo with status Active and 1 of 2 connections gives "User:
        // demo\nStatus: Active\nConnections: 1/2".
        return "User: " + user.username + "\nStatus: " + user.status + "\nConnections: " + user.activeConnections + "/" + user.maxConnections;
    }
}
