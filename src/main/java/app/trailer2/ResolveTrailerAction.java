/*
 * Coroutine body that queries the trailers service for a title and returns an EpisodeState. invoke
 * goes through create to a fresh instance, and invokeSuspend builds a GET URL with query
 * parameters, runs it through TrailerApi.execute and maps the JSON reply. Transport and HTTP
 * errors reach the catch and become Failed with their message; a reply without a valid video id
 * becomes NotFound.
 */
package app.trailer2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Looks up a trailer for title and maps the reply to Failed, to Found, or to
 * NotFound when nothing usable came back.
 */
public final class ResolveTrailerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrailerApi api;
    public final boolean isSeries;
    public final String title;
    public final Integer year;

    public ResolveTrailerAction(TrailerApi api, String title, boolean isSeries, Integer year, Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.title = title;
        this.isSeries = isSeries;
        this.year = year;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ResolveTrailerAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ResolveTrailerAction(this.api, this.title, this.isSeries, this.year, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TrailerApi trailerApi = this.api;
        // HttpUrl.get sits outside the try, so a malformed baseUrl throws IllegalArgumentException
        // out of this method instead of becoming Failed.
        String url = trailerApi.baseUrl + "/resolve";
        Intrinsics.checkNotNullParameter(url, "<this>");
        HttpUrl.Builder httpUrlBuilderNewBuilder = HttpUrl.get(url).newBuilder();
        // addQueryParameter percent-encodes the title, so spaces or ampersands in it cannot break
        // the query string.
        httpUrlBuilderNewBuilder.addQueryParameter("title", this.title);
        httpUrlBuilderNewBuilder.addQueryParameter("type", this.isSeries ? "series" : "movie");
        Integer year = this.year;
        if (year != null) {
            // For a series from 2019 the URL ends "?title=...&type=series&year=2019"; the year
            // parameter is omitted when year is null.
            httpUrlBuilderNewBuilder.addQueryParameter("year", String.valueOf(year.intValue()));
        }
        HttpUrl httpUrlBuild = httpUrlBuilderNewBuilder.build();
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(httpUrlBuild);
            requestBuilder.get();
            JSONObject response = TrailerApi.execute(trailerApi, requestBuilder.build());
            // A missing or false "ok" is a failure. An error string that is blank is dropped, so
            // the fallback message is used instead.
            if (!response.optBoolean("ok", false)) {
                String error = response.optString("error");
                Intrinsics.checkNotNull(error);
                // optString yields an empty string when "error" is absent, and that empty value is
                // turned into null here.
                if (StringsKt.isBlank(error)) {
                    error = null;
                }
                return new Failed(error == null ? "Trailer lookup is unavailable right now." : error);
            }
            // A reply with "ok":true but no "found" key counts as not found, because the default
            // is false.
            if (!response.optBoolean("found", false)) {
                return NotFound.INSTANCE;
            }
            String videoId = response.optString("videoId");
            Regex regex = TrailerApi.VIDEO_ID_PATTERN;
            Intrinsics.checkNotNull(videoId);
            // A missing videoId comes back from optString as an empty string, which fails the
            // 11-character pattern and yields NotFound instead of a Found with an unusable id.
            if (!regex.matches(videoId)) {
                return NotFound.INSTANCE;
            }
            // title and channelTitle are not checked and may be empty strings when the reply
            // leaves them out.
            String title = response.optString("title");
            Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
            String channelTitle = response.optString("channelTitle");
            Intrinsics.checkNotNullExpressionValue(channelTitle, "optString(...)");
            return new Found(new TrailerMatch(videoId, title, channelTitle));
        } catch (Exception e) {
            String message = e.getMessage();
            return new Failed(message == null ? "Trailer lookup failed." : message);
        }
    }
}
