package app.trailer2;

import A5.B_2;

import K4.A_2;
import K4.l_2;

import Q4.i_2;

import Y4.k_2;

import j5.z_2;

import org.json.JSONObject;

/**
 * Two-argument suspend block that posts title, type, optional year and videoId to the /invalidate
 * endpoint. It completes with TRUE only if the request finishes without throwing.
 */
public final class InvalidateTrailerAction extends i_2 implements X4.e_2 {
    public Object scope;
    public final TrailerApi api;
    public final boolean isSeries;
    public final String title;
    public final String videoId;
    public final Integer year;

    public InvalidateTrailerAction(String videoId, String title, TrailerApi api, boolean isSeries, Integer year, O4.d_2 continuation) {
        super(2, continuation);
        this.videoId = videoId;
        this.title = title;
        this.api = api;
        this.isSeries = isSeries;
        this.year = year;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        z_2 coroutineScope = (z_2) scope;
        return ((InvalidateTrailerAction) n((O4.d_2) continuation, coroutineScope)).p(A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object scope) {
        String videoId = this.videoId;
        String title = this.title;
        TrailerApi api = this.api;
        boolean isSeries = this.isSeries;
        Integer year = this.year;
        InvalidateTrailerAction invalidateTrailerAction = new InvalidateTrailerAction(videoId, title, api, isSeries, year, continuation);
        invalidateTrailerAction.scope = scope;
        return invalidateTrailerAction;
    }

    @Override
    public final Object p(Object result) {
        try {
            Object outcome;
            K4.a_2.e(result);
            final z_2 coroutineScope = (z_2) this.scope;
            final String videoId = this.videoId;
            // A malformed ID returns false before any network call is made.
            if (!TrailerApi.VIDEO_ID_PATTERN.c(videoId)) {
                return Boolean.FALSE;
            }
            final JSONObject payload = new JSONObject();
            payload.put("title", this.title);
            final TrailerApi trailerApi = this.api;
            payload.put("type", this.isSeries ? "series" : "movie");
            Integer year = this.year;
            if (year != null) {
                payload.put("year", String.valueOf(year.intValue()));
            }
            payload.put("videoId", videoId);
            // Any failure here, including the IOException execute throws on a non-success status,
            // is caught and becomes false. The response body is ignored.
            try {
                B_2 requestBuilder = new B_2(0);
                requestBuilder.r(trailerApi.baseUrl + "/invalidate");
                String string = payload.toString();
                k_2.e("toString(...)", string);
                requestBuilder.q("POST", A5.b_2.c(string, TrailerApi.JSON_MEDIA_TYPE));
                TrailerApi.execute(trailerApi, requestBuilder.h());
                outcome = A_2.a;
            } catch (Throwable th) {
                outcome = K4.a_2.b(th);
            }
            return Boolean.valueOf(!(outcome instanceof l_2));
        } catch (Throwable thrown) {
            // Failures outside the inner try, such as a JSONException from put, propagate
            // unchecked.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
