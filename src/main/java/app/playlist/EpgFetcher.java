package app.playlist;

import A5.B_2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import app.dao.ResponseBody;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * EpgFetcher — fetches and returns a (possibly gzipped) EPG stream.
 * openEpgStream() blocks on network I/O.
 */
public abstract class EpgFetcher {

    /**
     * One client for all fetches so OkHttp can reuse its connection pool; the builder gets 30 and
     * 60 seconds before it becomes the client.
     */
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.a(30L, unit);
        builder.b(60L, unit);
        client = new OkHttpClient(builder);
    }

    public static FilterInputStream openEpgStream(String url) throws IOException {
        Intrinsics.f("url", url);
        B_2 requestBuilder = new B_2(0);
        requestBuilder.r(url);
        Request request = requestBuilder.h();
        Response resp = client.newCall(request).execute();
        if (!resp.isSuccessful()) {
            // Closed before throwing, because no body stream is handed out on this path.
            resp.close();
            throw new IllegalStateException(("EPG fetch failed: HTTP " + resp.code).toString());
        }
        ResponseBody body = resp.body;
        if (body == null) throw new IllegalStateException("Empty EPG response");

        // The caller owns this stream and must close it to release the connection.
        FilterInputStream raw = new BufferedInputStream(body.source().inputStream());
        // Unwrap gzip when the URL ends in .gz or the server reports a gzip Content-Encoding
        boolean gzipped = g5.u_2.e0(url, ".gz", true);
        if (!gzipped) {
            String contentEncoding = Response.b(resp, "Content-Encoding");
            gzipped = contentEncoding != null && g5.n_2.q0(contentEncoding, "gzip", true);
        }
        if (gzipped) {
            return new GZIPInputStream(raw);
        }
        return raw;
    }
}
