/*
 * Coroutine body that asks the trailers service to invalidate one video for a title, returning
 * Boolean true when the POST goes through and false otherwise. invoke makes a fresh copy through
 * create and then runs invokeSuspend, which checks the video id, builds a JSON body and sends it
 * through TrailerApi.execute. The reply body is ignored: only whether execute threw decides the
 * result.
 */
package app.trailer2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class InvalidateTrailerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final TrailerApi api;
    public final boolean isSeries;
    public final String title;
    public final String videoId;
    public final Integer year;

    public InvalidateTrailerAction(String videoId, String title, TrailerApi api, boolean isSeries, Integer year, Continuation continuation) {
        super(2, continuation);
        this.videoId = videoId;
        this.title = title;
        this.api = api;
        this.isSeries = isSeries;
        this.year = year;
    }

    /**
     * Entry point used by the coroutine machinery: create copies the captured arguments into a new
     * instance bound to the continuation, and invokeSuspend then runs with Unit as its resumed
     * value.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((InvalidateTrailerAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Each run gets its own instance, so the scope field set here never leaks between calls.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        InvalidateTrailerAction invalidateTrailerAction = new InvalidateTrailerAction(this.videoId, this.title, this.api, this.isSeries, this.year, continuation);
        invalidateTrailerAction.scope = scope;
        return invalidateTrailerAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object outcome;
            ResultKt.throwOnFailure(result);
            final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            final String videoId = this.videoId;
            // An id that is not exactly 11 letters, digits, underscores or hyphens returns false
            // with no request sent, so "abc" gives false at once.
            if (!TrailerApi.VIDEO_ID_PATTERN.matches(videoId)) {
                return Boolean.FALSE;
            }
            final JSONObject payload = new JSONObject();
            payload.put("title", this.title);
            final TrailerApi trailerApi = this.api;
            payload.put("type", this.isSeries ? "series" : "movie");
            Integer year = this.year;
            if (year != null) {
                // The year goes into the body as a string, so 2021 is sent as "year":"2021", and
                // the key is left out entirely when year is null.
                payload.put("year", String.valueOf(year.intValue()));
            }
            payload.put("videoId", videoId);
            try {
                Request.Builder requestBuilder = new Request.Builder();
                // baseUrl is read at call time, so a change to the TrailerApi setting takes effect
                // on the next invalidate.
                requestBuilder.url(trailerApi.baseUrl + "/invalidate");
                String string = payload.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                requestBuilder.method("POST", RequestBody.Companion.create(string, TrailerApi.JSON_MEDIA_TYPE));
                // execute throws on a non-2xx status, an empty body or unparseable JSON; its
                // parsed result is discarded.
                TrailerApi.execute(trailerApi, requestBuilder.build());
                outcome = Unit.INSTANCE;
            } catch (Throwable th) {
                // Any failure from building or running the request is kept as a Result failure
                // instead of propagating.
                outcome = ResultKt.createFailure(th);
            }
            // True only when outcome is Unit; a JSONException from the earlier put calls is
            // outside the inner try and is rethrown by the outer catch.
            return Boolean.valueOf(!(outcome instanceof Result.Failure));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
