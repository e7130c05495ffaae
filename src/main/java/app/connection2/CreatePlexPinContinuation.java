/*
 * Coroutine body that asks Plex for a new link PIN and returns it as a LinkPin built from expiry,
 * code and id. It POSTs a form with strong=false to the API's pins endpoint, then checks the JSON
 * reply field by field. Each rejection becomes an IOException with its own message. The response
 * is closed on all paths after execute, and throwables leave through rethrow unwrapped.
 */
package app.connection2;

import app.coroutine.lambda.SuspendLambda;

import app.functions.TwoArgFunction;

import app.base.Failure;
import app.base.Unit;
import app.base.ResultKt;

import app.charset.StringUtils;

import app.coroutine.base.Continuation;

import app.dao.FormBody;
import app.dao.HttpBodies;
import app.dao.HttpClient;
import app.dao.HttpRequest;
import app.dao.HttpResponse;
import app.dao.PlexApi;
import app.dao.RequestBuilder;
import app.dao.ResponseBody;

import app.io.closeable.DbQueryUtil;

import app.model2.LinkPin;

import app.coroutine.scope.CoroutineScope;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public final class CreatePlexPinContinuation extends SuspendLambda implements TwoArgFunction {
    public final LibraryConnectionViewModel service;

    public CreatePlexPinContinuation(LibraryConnectionViewModel service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        return ((CreatePlexPinContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CreatePlexPinContinuation(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            PlexApi api = this.service.serverProbe;
            // Dereferences the API, so a null serverProbe fails here with NullPointerException.
            api.getClass();
            RequestBuilder builder = new RequestBuilder(0);
            builder.url((String) api.baseUrl + "/api/v2/pins");
            ArrayList names = new ArrayList<>();
            ArrayList values = new ArrayList<>();
            // Names and values are percent-encoded against the shown reserved-character set and
            // kept in two index-aligned lists, so entry i of names pairs with entry i of values.
            names.add(HttpBodies.encodeComponent("strong", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            values.add(HttpBodies.encodeComponent("false", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            builder.method("POST", new FormBody(names, values));
            builder.header("Accept", "application/json");
            api.applyHeaders(builder);
            HttpRequest request = builder.build();
            HttpResponse response = ((HttpClient) api.client).newCall(request).execute();
            LinkPin pin;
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
                // Checked before parsing, so a 429 reply throws "Could not create Plex link code
                // (HTTP 429)" whatever its body holds.
                if (!response.isSuccessful()) {
                    throw new IOException("Could not create Plex link code (HTTP " + response.code + ")");
                }
                Object parsed;
                try {
                    parsed = new JSONObject(text);
                } catch (Throwable e) {
                    // A parse error is captured as a Failure instead of thrown; the next line maps
                    // it to null, which then becomes the unreadable-response IOException.
                    parsed = ResultKt.createFailure(e);
                }
                JSONObject object = (JSONObject) (parsed instanceof Failure ? null : parsed);
                if (object == null) {
                    throw new IOException("Plex returned an unreadable link response");
                }
                // A missing id reads as 0; 0 and any negative value become null and throw "Plex
                // did not return a link ID".
                long optLong = object.optLong("id", 0L);
                Long id = optLong;
                if (optLong <= 0L) {
                    id = null;
                }
                if (id == null) {
                    throw new IOException("Plex did not return a link ID");
                }
                long linkId = id;
                // A missing code reads as an empty string, which counts as blank and throws.
                String code = object.optString("code");
                if (StringUtils.isBlank(code)) {
                    code = null;
                }
                if (code == null) {
                    throw new IOException("Plex did not return a link code");
                }
                // A missing expiresIn means 900, and values below 1 are raised to 1, so 0 or -5
                // become 1 while 600 stays 600.
                int expiresIn = object.optInt("expiresIn", 900);
                pin = new LinkPin(expiresIn < 1 ? 1 : expiresIn, code, linkId);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes the response while the original failure keeps propagating.
                    DbQueryUtil.closeFinally(response, e);
                }
            }
            DbQueryUtil.closeFinally(response, null);
            return pin;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
