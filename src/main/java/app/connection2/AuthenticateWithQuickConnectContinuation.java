/*
 * Coroutine body that completes a Quick Connect sign-in: it posts the session's secret to the
 * server and turns the reply into an AuthenticatedUser. invoke2 builds a fresh instance through
 * create and runs invokeSuspend at once, which makes a blocking call on the service's HTTP client.
 * A 401 or 404 reply yields null, any other failing status throws IOException, and a successful
 * reply is parsed from JSON. Each path that gets a response closes it, and throwables leave
 * through rethrow without being wrapped.
 */
package app.connection2;

import app.coroutine.lambda.SuspendLambda;

import app.functions.TwoArgFunction;

import Y4.Intrinsics;

import app.base.Unit;
import app.base.ResultKt;

import app.charset.StringUtils;

import app.coroutine.base.Continuation;

import app.dao.HttpBodies;
import app.dao.HttpRequest;
import app.dao.HttpResponse;
import app.dao.RequestBody;
import app.dao.RequestBuilder;
import app.dao.ResponseBody;

import app.io.closeable.DbQueryUtil;

import app.model.AuthenticatedUser;
import app.model.JellyfinClient;
import app.model.QuickConnectSession;

import app.coroutine.scope.CoroutineScope;

import java.io.IOException;

import org.json.JSONObject;

public final class AuthenticateWithQuickConnectContinuation extends SuspendLambda implements TwoArgFunction {
    public final LibraryConnectionViewModel service;
    public final QuickConnectSession session;

    public AuthenticateWithQuickConnectContinuation(LibraryConnectionViewModel service, QuickConnectSession session, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.session = session;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // obj is the coroutine scope and obj2 the continuation; create builds a fresh instance,
        // which runs straight away with Unit as its input.
        return ((AuthenticateWithQuickConnectContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AuthenticateWithQuickConnectContinuation(this.service, this.session, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Stops at once if the value it was resumed with is a failure result.
            ResultKt.throwOnFailure(obj);
            JellyfinClient client = this.service.httpClient;
            // Dereferences the client, so a null client fails here with NullPointerException
            // before any request is built.
            client.getClass();
            QuickConnectSession session = this.session;
            Intrinsics.checkNotNullParameter("session", session);
            String json = new JSONObject().put("Secret", session.secret).toString();
            Intrinsics.checkNotNullExpressionValue("toString(...)", json);
            RequestBody requestBody = HttpBodies.create(json, JellyfinClient.jsonMediaType);
            RequestBuilder builder = new RequestBuilder(0);
            String serverUrl = session.serverUrl;
            builder.url(serverUrl.concat("/Users/AuthenticateWithQuickConnect"));
            builder.header("X-Emby-Authorization", client.authorizationHeader());
            builder.method("POST", requestBody);
            HttpRequest request = builder.build();
            HttpResponse response = client.client.newCall(request).execute();
            AuthenticatedUser user = null;
            int code = response.code;
            // A 401 or 404 closes the response without reading it and returns null instead of
            // throwing.
            if (code != 401 && code != 404) {
                try {
                    ResponseBody body = response.body;
                    String text;
                    if (body != null) {
                        text = body.string();
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                    if (!response.isSuccessful()) {
                        // For example, a 500 reply throws "Quick Connect failed (HTTP 500)", which
                        // reaches the caller through rethrow.
                        throw new IOException("Quick Connect failed (HTTP " + code + ")");
                    }
                    JSONObject object = new JSONObject(text);
                    // A missing User object, Id or AccessToken makes the org.json getters throw,
                    // so a partial reply never yields a user.
                    JSONObject userJson = object.getJSONObject("User");
                    String serverIdValue = object.optString("ServerId");
                    // optString gives an empty string for a missing key, so an absent or blank
                    // ServerId is stored as null.
                    String serverId = !StringUtils.isBlank(serverIdValue) ? serverIdValue : null;
                    String userId = userJson.getString("Id");
                    Intrinsics.checkNotNullExpressionValue("getString(...)", userId);
                    String userName = userJson.optString("Name", "Jellyfin");
                    Intrinsics.checkNotNullExpressionValue("optString(...)", userName);
                    String accessToken = object.getString("AccessToken");
                    Intrinsics.checkNotNullExpressionValue("getString(...)", accessToken);
                    user = new AuthenticatedUser(serverUrl, serverId, userId, userName, accessToken);
                } catch (Throwable e) {
                    try {
                        // Rethrows the original failure after the finally block hands it to the
                        // close helper together with the response.
                        throw e;
                    } finally {
                        DbQueryUtil.closeFinally(response, e);
                    }
                }
                DbQueryUtil.closeFinally(response, null);
            } else {
                DbQueryUtil.closeFinally(response, null);
            }
            return user;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException leave invokeSuspend, which declares
            // none.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
