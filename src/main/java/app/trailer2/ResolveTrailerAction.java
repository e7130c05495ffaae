package app.trailer2;

import A5.B_2;
import A5.u_2;
import A5.v_2;

import K4.A_2;

import Q4.i_2;

import Y4.k_2;

import app.charset.n_2;

import j5.z_2;

import org.json.JSONObject;

/**
 * Looks up a trailer for title and maps the reply to Failed, to Found, or to
 * AspectRatioMode.INSTANCE when nothing usable came back.
 */
public final class ResolveTrailerAction extends i_2 implements X4.e_2 {
    public final TrailerApi api;
    public final boolean isSeries;
    public final String title;
    public final Integer year;

    public ResolveTrailerAction(TrailerApi api, String title, boolean isSeries, Integer year, O4.d_2 continuation) {
        super(2, continuation);
        this.api = api;
        this.title = title;
        this.isSeries = isSeries;
        this.year = year;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        z_2 coroutineScope = (z_2) scope;
        return ((ResolveTrailerAction) n((O4.d_2) continuation, coroutineScope)).p(A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object scope) {
        TrailerApi trailerApi = this.api;
        // The copy stores no scope because p never reads one.
        return new ResolveTrailerAction(trailerApi, this.title, this.isSeries, this.year, continuation);
    }

    @Override
    public final Object p(Object result) {
        K4.a_2.e(result);
        TrailerApi trailerApi = this.api;
        String url = trailerApi.baseUrl + "/resolve";
        k_2.f("<this>", url);
        u_2 httpUrlBuilder = new u_2();
        httpUrlBuilder.d(null, url);
        u_2 httpUrlBuilderNewBuilder = httpUrlBuilder.b().f();
        httpUrlBuilderNewBuilder.a("title", this.title);
        httpUrlBuilderNewBuilder.a("type", this.isSeries ? "series" : "movie");
        Integer year = this.year;
        if (year != null) {
            // year is sent as text, e.g. 2019 becomes "2019"; the parameter is left out when year
            // is null.
            httpUrlBuilderNewBuilder.a("year", String.valueOf(year.intValue()));
        }
        v_2 httpUrlBuild = httpUrlBuilderNewBuilder.b();
        try {
            B_2 requestBuilder = new B_2(0);
            requestBuilder.d = httpUrlBuild;
            requestBuilder.j();
            JSONObject response = TrailerApi.execute(trailerApi, requestBuilder.h());
            // A missing or false "ok" is a failure. An error string matching n_2.D0 is dropped, so
            // the fallback message is used instead.
            if (!response.optBoolean("ok", false)) {
                String error = response.optString("error");
                k_2.c(error);
                if (n_2.D0(error)) {
                    error = null;
                }
                return new Failed(error == null ? "Trailer lookup is unavailable right now." : error);
            }
            // A missing "found" flag counts as not found.
            if (!response.optBoolean("found", false)) {
                return AspectRatioMode.INSTANCE;
            }
            String videoId = response.optString("videoId");
            g5.k_2 regex = TrailerApi.VIDEO_ID_PATTERN;
            k_2.c(videoId);
            // A server-supplied ID that fails VIDEO_ID_PATTERN is treated like no match, not as an
            // error.
            if (!regex.c(videoId)) {
                return AspectRatioMode.INSTANCE;
            }
            String title = response.optString("title");
            k_2.e("optString(...)", title);
            String channelTitle = response.optString("channelTitle");
            k_2.e("optString(...)", channelTitle);
            return new Found(new TrailerMatch(videoId, title, channelTitle));
        } catch (Exception e) {
            String message = e.getMessage();
            return new Failed(message == null ? "Trailer lookup failed." : message);
        }
    }
}
