/*
 * Opens a blocking HTTP stream for an EPG URL through one shared OkHttpClient. If the URL suffix
 * or the Content-Encoding header signals gzip, the stream is wrapped in a GZIPInputStream. The
 * returned stream wraps the response body's input stream, so the caller must close it to release
 * the connection.
 */
package app.playlist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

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
     * Built once in the static initializer. Every fetch reuses its connection pool and timeouts.
     */
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        // OkHttp's read timeout limits each wait for data, not the whole download, so a large
        // guide can take longer than 60 seconds in total.
        builder.readTimeout(60L, unit);
        client = builder.build();
    }

    public static FilterInputStream openEpgStream(String url) throws IOException {
        Intrinsics.checkNotNullParameter(url, "url");
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        // execute() blocks the calling thread. Network failures surface here as IOException.
        Response resp = client.newCall(request).execute();
        // A non-2xx response is closed before throwing so its connection is freed. The failure is
        // an IllegalStateException, not an IOException.
        if (!resp.isSuccessful()) {
            resp.close();
            throw new IllegalStateException(("EPG fetch failed: HTTP " + resp.code()).toString());
        }
        ResponseBody body = resp.body();
        if (body == null) throw new IllegalStateException("Empty EPG response");

        // Buffering sits under the gzip layer, so GZIPInputStream reads compressed bytes in
        // blocks.
        FilterInputStream raw = new BufferedInputStream(body.source().inputStream());
        // Unwrap gzip when the URL ends in .gz or the server reports a gzip Content-Encoding
        boolean gzipped = StringsKt.endsWith(url, ".gz", true);
        if (!gzipped) {
            String contentEncoding = resp.header("Content-Encoding");
            gzipped = contentEncoding != null && StringsKt.contains(contentEncoding, "gzip", true);
        }
        if (gzipped) {
            // The GZIPInputStream constructor reads the gzip header at once, so a body that is not
            // gzip fails here with an IOException.
            return new GZIPInputStream(raw);
        }
        return raw;
    }
}
