/*
 * Coroutine body that checks a Jellyfin or Emby sign-in and returns a status message. When an
 * existing playlist is edited with a blank username and password, and its saved server URL matches
 * the entered one, it re-checks the saved credentials and reports them valid. Otherwise it
 * authenticates with the entered values and reports the user name the server returns. Failures
 * from either client call propagate unchanged.
 */
package app.connection2;

import app.coroutine.lambda.SuspendLambda;

import app.functions.TwoArgFunction;

import Y4.Intrinsics;

import app.base.Unit;
import app.base.ResultKt;

import app.charset.StringUtils;

import app.coroutine.base.Continuation;

import com.syrora.data.credentials.CredentialStore.Credentials;

import app.database.PlaylistSourceType;

import app.model.JellyfinClient;

import app.dao.ContentType;

import app.settings.HashCombiner;

import com.syrora.data.db.entity.PlaylistEntity;

import app.coroutine.scope.CoroutineScope;

public final class ConnectionStatusContinuation extends SuspendLambda implements TwoArgFunction {
    public final AddPlaylistUiState server;
    public final LibraryConnectionViewModel service;

    public ConnectionStatusContinuation(Continuation continuation, AddPlaylistUiState server, LibraryConnectionViewModel service) {
        super(2, continuation);
        this.server = server;
        this.service = service;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((ConnectionStatusContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ConnectionStatusContinuation(continuation, this.server, this.service);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String label = "Jellyfin";
        // Any source type other than EMBY, including null, is labelled Jellyfin.
        if (this.server.sourceType == PlaylistSourceType.EMBY) {
            label = "Emby";
        }
        PlaylistEntity playlist = this.service.playlist;
        Credentials cred = this.service.xtreamCredentials;
        // An existing playlist edited without new credentials reuses the saved sign-in.
        boolean autoReturn = this.server.editingPlaylistId != null && StringUtils.isBlank(this.server.password) && StringUtils.isBlank(this.server.username);
        if (autoReturn) {
            // Both URLs lose their trailing slashes before they are compared, so a URL ending in
            // '/' matches the same URL without it; with no saved playlist urlY stays null and the
            // match fails.
            String urlX = StringUtils.trimTrailing(this.server.serverUrl, '/');
            String tmpExp = playlist != null ? playlist.getServerUrl() : null;
            String urlY = null;
            if (tmpExp != null) urlY = StringUtils.trimTrailing(tmpExp, '/');
            if (Intrinsics.areEqual(urlX, urlY) && cred != null) {
                JellyfinClient client = this.service.httpClient;
                String serverUrl = this.server.serverUrl;
                ContentType jsonType = JellyfinClient.jsonMediaType;
                // The result is discarded; the saved sign-in counts as valid only because this
                // call returns without an exception.
                client.fetchMovies(serverUrl, cred.username, cred.password, false);
                return HashCombiner.concat("Current ", label, " sign-in is valid");
            }
        }

        // Also reached when autoReturn holds but the URLs differ or no credentials are saved;
        // blank entered credentials are then sent as typed.
        String res = "Connected to " + label + " as " + this.service.httpClient.authenticate(this.server.serverUrl, this.server.username, this.server.password, label).userName;
        return res;
    }
}
