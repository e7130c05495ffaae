/*
 * Coroutine body that polls a Plex link PIN and returns an Account2 holding the token once the
 * reply contains one, or null otherwise. The request is a GET on the API's base URL, with the PIN
 * id in the path and the code in the query, plus the API's own headers. A failing status, a reply
 * without a token, or an IOException all give null. Other throwables propagate through rethrow.
 */
package app.connection2;

import app.coroutine.lambda.SuspendLambda;

import app.functions.TwoArgFunction;

import Y4.Intrinsics;

import app.base.Unit;
import app.base.ResultKt;

import app.coroutine.base.Continuation;

import app.dao.HttpClient;
import app.dao.HttpRequest;
import app.dao.HttpResponse;
import app.dao.PlexApi;
import app.dao.RequestBuilder;
import app.dao.ResponseBody;

import app.io.closeable.DbQueryUtil;

import app.model2.Account2;
import app.model2.LinkPin;

import app.coroutine.scope.CoroutineScope;

import java.io.IOException;

public final class CheckPlexPinContinuation extends SuspendLambda implements TwoArgFunction {
    public final LibraryConnectionViewModel service;
    public final LinkPin pin;

    public CheckPlexPinContinuation(LibraryConnectionViewModel service, LinkPin pin, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.pin = pin;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((CheckPlexPinContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CheckPlexPinContinuation(this.service, this.pin, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlexApi api = this.service.serverProbe;
        // Dereferences the API, so a null serverProbe fails here with NullPointerException.
        api.getClass();
        LinkPin pin = this.pin;
        Intrinsics.checkNotNullParameter("pin", pin);
        RequestBuilder builder = new RequestBuilder(0);
        // With pin id 42 and code ABCD, the URL is the base URL followed by
        // /api/v2/pins/42?code=ABCD.
        builder.url((String) api.baseUrl + "/api/v2/pins/" + pin.id + "?code=" + pin.code);
        builder.get();
        builder.header("Accept", "application/json");
        api.applyHeaders(builder);
        HttpRequest request = builder.build();
        Account2 account = null;
        // Any IOException while calling, reading or closing ends the check with no account.
        try {
            HttpResponse response = ((HttpClient) api.client).newCall(request).execute();
            Account2 result;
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
                // Unlike pin creation, a failing status here is not an error; it yields null.
                if (!response.isSuccessful()) {
                    result = null;
                } else {
                    String token = PlexApi.parseToken(text);
                    // A null from parseToken also gives null, so callers see the same result for a
                    // failed status and for a reply with no token.
                    result = token != null ? new Account2(token) : null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    DbQueryUtil.closeFinally(response, e);
                }
            }
            DbQueryUtil.closeFinally(response, null);
            return result;
        } catch (Throwable e) {
            if (e instanceof IOException) {
                // account is never assigned, so this branch returns null.
                return account;
            }
            throw rethrow(e);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
