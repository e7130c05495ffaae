/*
 * Connects OkHttp's Callback interface to a suspended Kotlin coroutine by resuming the stored
 * CancellableContinuation from onFailure or onResponse. The index fixed at construction picks the
 * handling. Indices 0 to 2 hand the raw Response to the coroutine, 3 reads a size-capped image
 * body into a byte array, and any other index reads a size-capped body as a JSONObject. Network
 * failures are wrapped with ResultKt.createFailure, so the resumed coroutine sees them thrown. In
 * both reading paths the response is closed before the continuation is resumed, and the resume
 * only happens while the continuation is still active.
 */
package belrenix.api;

import app.pairing.SurgeHttpException;
import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import org.json.JSONObject;

public final class ApiCallback implements Callback {
    /**
     * Both onFailure and onResponse switch on this value, so a given index must mean the same
     * result type in both methods.
     */
    public final int index;
    public final CancellableContinuation continuation;

    public ApiCallback(CancellableContinuation continuationHolder, int index) {
        this.index = index;
        this.continuation = continuationHolder;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (this.index) {
            case 0:
                CancellableContinuation continuationHolder = this.continuation;
                // Indices 0 to 2 guard on isCancelled() and 3 and above on isActive(). When the guard fails,
                // the IOException is not passed on.
                if (!continuationHolder.isCancelled()) {
                    // createFailure wraps the IOException in a failure Result, so the suspended
                    // caller has it rethrown instead of receiving a value.
                    continuationHolder.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                return;
            case 1:
                CancellableContinuation continuationHolder2 = this.continuation;
                if (!continuationHolder2.isCancelled()) {
                    continuationHolder2.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                return;
            case 2:
                CancellableContinuation continuationHolder3 = this.continuation;
                if (!continuationHolder3.isCancelled()) {
                    continuationHolder3.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                return;
            case 3:
                CancellableContinuation continuationHolder4 = this.continuation;
                if (continuationHolder4.isActive()) {
                    continuationHolder4.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                return;
            // Reached for index 4 and above, and for negative indices.
            default:
                CancellableContinuation continuationHolder5 = this.continuation;
                if (continuationHolder5.isActive()) {
                    continuationHolder5.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {

        // Label order does not matter here. Default is taken only when no case matches, so index 0
        // still reaches its own case at the end. Every path inside default ends in break or
        // return, so nothing falls through into case 0.
        switch (this.index) {
            case 1:
                // The Response is handed over without being read or closed, so closing it falls to
                // the resumed caller. No state check is made before resuming.
                this.continuation.resumeWith(response);
                break;
            case 2:
                this.continuation.resumeWith(response);
                break;
            case 3:
                CancellableContinuation continuationHolder = this.continuation;
                try {
                    byte[] bytes;
                    try {
                        // If the response is not successful, SurgeHttpException is thrown before any header or body
                        // is read.
                        if (!response.isSuccessful()) {
                            throw new SurgeHttpException(response.code());
                        }
                        String contentType = response.header("Content-Type");
                        // Example: "Image/PNG; charset=binary" is cut at the semicolon, trimmed
                        // and lower-cased to "image/png", which is accepted. A missing header
                        // gives null, which matches no entry and fails the next check.
                        String lowerCase = contentType != null ? StringsKt.trim(StringsKt.substringBefore(contentType, ';', contentType)).toString().toLowerCase(Locale.ROOT) : null;
                        if (!CollectionsKt.contains(CollectionsKt.listOf(new String[]{"image/jpeg", "image/png", "image/webp"}), lowerCase)) {
                            throw new IOException("Server returned unsupported artwork content.");
                        }
                        ResponseBody body = response.body();
                        // A value of -1 means the length is unknown, and a missing body also gives
                        // -1. Either passes this check, and the streaming check below still
                        // enforces the limit.
                        long contentLength = body != null ? body.contentLength() : -1L;
                        // 26214400 is 25 × 1024 × 1024 bytes. A declared length of 26214401 or
                        // more is refused before any body byte is read.
                        if (contentLength > 26214400) {
                            throw new IOException("Server artwork is too large.");
                        }
                        BufferedSource source = body != null ? body.source() : null;
                        if (source == null) {
                            throw new IOException("Empty artwork response");
                        }
                        // request(n) buffers up to n bytes and returns true only if that many are
                        // available. Asking for one byte past the limit detects an oversized body
                        // while loading at most limit + 1 bytes, and a body of exactly 26214400
                        // bytes passes.
                        if (source.request(26214401L)) {
                            throw new IOException("Server artwork is too large.");
                        }
                        // The body is now known to be at most 26214400 bytes, so readByteArray
                        // holds the whole image in memory.
                        bytes = source.readByteArray();
                    } catch (Throwable th) {
                        // close the response with the failure attached, then pass the failure on
                        CloseableKt.closeFinally((Closeable) response, th);
                        throw th;
                    }
                    // On success the response is closed before resuming, so this branch never
                    // passes an open response to the coroutine.
                    CloseableKt.closeFinally((Closeable) response, null);
                    // If the continuation is no longer active, the bytes are dropped. The response
                    // is already closed either way.
                    if (continuationHolder.isActive()) {
                        continuationHolder.resumeWith(bytes);
                        break;
                    }
                    return;
                } catch (Exception ex) {
                    if (continuationHolder.isActive()) {
                        continuationHolder.resumeWith(ResultKt.createFailure(ex));
                        return;
                    }
                    return;
                }
            default:
                CancellableContinuation continuationHolder2 = this.continuation;
                try {
                    JSONObject jSONObject;
                    try {
                        if (!response.isSuccessful()) {
                            throw new SurgeHttpException(response.code());
                        }
                        ResponseBody body2 = response.body();
                        BufferedSource source2 = body2 != null ? body2.source() : null;
                        if (source2 == null) {
                            throw new IOException("Empty server response");
                        }
                        // 2000001 is one byte past a 2,000,000-byte cap. request returns true only
                        // when at least that many bytes are buffered, so a body of exactly
                        // 2,000,000 bytes passes. No Content-Length check comes first on this
                        // path.
                        if (source2.request(2000001L)) {
                            throw new IOException("Server response too large");
                        }
                        String text = source2.readUtf8();
                        // Malformed text makes the JSONObject constructor throw JSONException, a
                        // RuntimeException, which takes the same close-then-fail path as the size
                        // errors.
                        jSONObject = new JSONObject(text);
                    } catch (Throwable th) {
                        // close the response with the failure attached, then pass the failure on
                        CloseableKt.closeFinally((Closeable) response, th);
                        throw th;
                    }
                    CloseableKt.closeFinally((Closeable) response, null);
                    if (continuationHolder2.isActive()) {
                        continuationHolder2.resumeWith(jSONObject);
                        break;
                    }
                    return;
                } catch (Exception ex) {
                    if (continuationHolder2.isActive()) {
                        continuationHolder2.resumeWith(ResultKt.createFailure(ex));
                        return;
                    }
                    return;
                }
            case 0:
                // Same unread, unclosed hand-off as indices 1 and 2.
                this.continuation.resumeWith(response);
                break;
        }
    }
}
