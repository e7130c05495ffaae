/*
 * Shared HTTP client, base URL and JSON helpers for the trailer actions. execute runs one request
 * synchronously on the OkHttp client owned by this instance. It turns a non-2xx status, a blank
 * body or bad JSON into an exception and otherwise returns the parsed object. The response is
 * closed on both the success and failure paths.
 */
package app.trailer2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrailerApi {
    public static final MediaType JSON_MEDIA_TYPE;
    public static final Regex VIDEO_ID_PATTERN;
    public final OkHttpClient client;
    /** A setting: the trailers API the lookups go to (the stand-in stubs/Trailers.java answers at 127.0.0.1). */
    public String baseUrl = "https://trailers.example/api/trailers";

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
        // Matches exactly 11 characters from letters, digits, underscore and hyphen; both actions
        // use it to accept a video id.
        VIDEO_ID_PATTERN = new Regex("^[A-Za-z0-9_-]{11}$");
    }

    public TrailerApi() {
        this.client = new OkHttpClient();
    }

    /**
     * Blocking call, so it must run off the main thread; the caller owns only the returned
     * JSONObject, not the response.
     */
    public static final JSONObject execute(TrailerApi trailerApi, Request request) throws IOException, JSONException {
        Response response = trailerApi.client.newCall(request).execute();
        JSONObject jSONObject;
        try {
            ResponseBody responseBody = response.body();
            String string = responseBody != null ? responseBody.string() : null;
            if (string == null) {
                string = "";
            }
            // For a non-2xx status the body is parsed for an "error" string, and a parse failure
            // is turned into null by way of Result.Failure.
            if (!response.isSuccessful()) {
                Object error;
                try {
                    error = new JSONObject(string).optString("error");
                } catch (Throwable e) {
                    error = ResultKt.createFailure(e);
                }
                if (error instanceof Result.Failure) {
                    error = null;
                }
                String str = (String) error;
                if (str == null || StringsKt.isBlank(str)) {
                    str = null;
                }
                // A 404 with an HTML body fails to parse, so the message becomes "Trailer lookup
                // failed (404)"; a JSON body with "error":"rate limited" gives that text instead.
                throw new IOException(str != null ? str : "Trailer lookup failed (" + response.code() + ")");
            }
            // A missing body was already replaced by an empty string, so a 2xx reply with no body
            // also lands here.
            if (StringsKt.isBlank(string)) {
                throw new IOException("Trailer lookup returned no data.");
            }
            // A 2xx body that is not a JSON object throws JSONException from here, which the catch
            // passes on after closing.
            jSONObject = new JSONObject(string);
        } catch (Throwable th) {
            // Close the response and rethrow the original failure.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(response, th);
            }
        }
        // Success path: passing null closes the response normally after the body has been read
        // into the string.
        CloseableKt.closeFinally(response, null);
        return jSONObject;
    }
}
