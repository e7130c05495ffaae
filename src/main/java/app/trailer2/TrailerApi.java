package app.trailer2;

import A5.C_2;
import A5.E_2;
import A5.G_2;
import A5.H;
import A5.x_2;
import A5.z_2;

import K4.l_2;

import app.charset.k_2;
import app.charset.n_2;

import java.io.IOException;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrailerApi {
    public static final x_2 JSON_MEDIA_TYPE;
    /**
     * Accepts exactly 11 characters, each a letter, digit, underscore or hyphen: "abc_DEF-123"
     * passes, "abc" fails.
     */
    public static final k_2 VIDEO_ID_PATTERN;
    public final z_2 client;
    public final String baseUrl = "https://trailers.example/api/trailers";

    static {
        Pattern pattern = x_2.c;
        JSON_MEDIA_TYPE = E_2.h("application/json; charset=utf-8");
        VIDEO_ID_PATTERN = new k_2("^[A-Za-z0-9_-]{11}$");
    }

    public TrailerApi() {
        this.client = new z_2();
    }

    public static final JSONObject execute(TrailerApi trailerApi, C_2 request) throws IOException, JSONException {
        G_2 response = trailerApi.client.a(request).f();
        JSONObject jSONObject;
        try {
            H responseBody = response.j;
            // The body is read before the status check so that an error reply can still supply its
            // "error" field. A null body counts as "".
            String string = responseBody != null ? responseBody.m() : null;
            if (string == null) {
                string = "";
            }
            if (!response.f()) {
                Object error;
                try {
                    error = new JSONObject(string).optString("error");
                } catch (Throwable e) {
                    error = K4.a_2.b(e);
                }
                if (error instanceof l_2) {
                    error = null;
                }
                String str = (String) error;
                if (str == null || n_2.D0(str)) {
                    str = null;
                }
                throw new IOException(str != null ? str : "Trailer lookup failed (" + response.g + ")");
            }
            if (n_2.D0(string)) {
                throw new IOException("Trailer lookup returned no data.");
            }
            jSONObject = new JSONObject(string);
        } catch (Throwable th) {
            // Close the response and rethrow the original failure.
            try {
                throw th;
            } finally {
                I5.d_2.r(response, th);
            }
        }
        // Closed here only on success. The catch path has already closed it, so moving this into a
        // finally would close it twice.
        I5.d_2.r(response, null);
        return jSONObject;
    }
}
