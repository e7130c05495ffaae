/*
 * Coroutine body that starts Quick Connect on a server and returns a QuickConnectSession built
 * from the normalized base URL and the reply's Code and Secret. It POSTs an empty body to the
 * Initiate endpoint with the client's authorization header, parses the JSON reply, and fails on a
 * bad status or a missing field. The response is closed on every path after execute, and
 * throwables leave through rethrow unwrapped.
 */
package app.connection2;

import app.coroutine.lambda.SuspendLambda;

import app.functions.TwoArgFunction;

import Y4.Intrinsics;

import app.base.Unit;
import app.base.ResultKt;

import app.coroutine.base.Continuation;

import app.dao.HttpBodies;
import app.dao.HttpRequest;
import app.dao.HttpResponse;
import app.dao.RequestBuilder;
import app.dao.ResponseBody;

import app.io.closeable.DbQueryUtil;

import app.model.JellyfinClient;
import app.model.QuickConnectSession;

import app.coroutine.scope.CoroutineScope;

import java.io.IOException;

import org.json.JSONObject;

public final class InitiateQuickConnectContinuation extends SuspendLambda implements TwoArgFunction {
    public final LibraryConnectionViewModel service;
    public final AddPlaylistUiState serverInfo;

    public InitiateQuickConnectContinuation(Continuation continuation, AddPlaylistUiState serverInfo, LibraryConnectionViewModel service) {
        super(2, continuation);
        this.service = service;
        this.serverInfo = serverInfo;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((InitiateQuickConnectContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new InitiateQuickConnectContinuation(continuation, this.serverInfo, this.service);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            JellyfinClient client = this.service.httpClient;
            AddPlaylistUiState serverInfo = this.serverInfo;
            // Dereferences the client, so a null client fails here with NullPointerException.
            client.getClass();
            String serverUrl = serverInfo.serverUrl;
            Intrinsics.checkNotNullParameter("serverUrl", serverUrl);
            // Normalized once and used both for the request URL and for the returned session.
            String baseUrl = JellyfinClient.normalizeServerUrl(serverUrl);
            RequestBuilder builder = new RequestBuilder(0);
            builder.url(baseUrl.concat("/QuickConnect/Initiate"));
            builder.header("X-Emby-Authorization", client.authorizationHeader());
            String empty = "";
            // The empty body carries no media type.
            builder.method("POST", HttpBodies.create("", null));
            HttpRequest request = builder.build();
            HttpResponse response = client.client.newCall(request).execute();
            QuickConnectSession session;
            try {
                ResponseBody body = response.body;
                String text;
                if (body != null) {
                    text = body.string();
                } else {
                    text = null;
                }
                String content = text != null ? text : empty;
                // Parsed before the status check, so an error reply with an empty or non-JSON body
                // fails with the parser's exception instead of the "unavailable" IOException.
                JSONObject object = new JSONObject(content);
                if (!response.isSuccessful()) {
                    String message = "Quick Connect is unavailable (HTTP " + response.code + ")";
                    // For example, a 403 reply with a JSON body throws "Quick Connect is
                    // unavailable (HTTP 403)".
                    throw new IOException(message);
                }
                // A missing Code or Secret makes getString throw, so no session is built from a
                // partial reply.
                String code = object.getString("Code");
                Intrinsics.checkNotNullExpressionValue("getString(...)", code);
                String secret = object.getString("Secret");
                Intrinsics.checkNotNullExpressionValue("getString(...)", secret);
                session = new QuickConnectSession(baseUrl, code, secret);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes the response while the original failure keeps propagating.
                    DbQueryUtil.closeFinally(response, e);
                }
            }
            DbQueryUtil.closeFinally(response, null);
            return session;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
