package belrenix.api;

import app.pairing.SurgeHttpException;
import java.io.IOException;
import java.util.Locale;
import org.json.JSONObject;

/**
 * One callback class serves several requests, and the index picks the behaviour. Indices 0 to 2
 * hand the raw response on, 3 reads image bytes, and any other index parses a JSON object.
 */
public final class ApiCallback implements A5.f_2 {
    public final int index;
    public final j5.l_2 continuation;

    public ApiCallback(j5.l_2 continuationHolder, int index) {
        this.index = index;
        this.continuation = continuationHolder;
    }

    @Override
    public final void onFailure(A5.e_2 call, IOException e) {
        switch (this.index) {
            case 0:
                Y4.k_2.f("call", call);
                j5.l_2 continuationHolder = this.continuation;
                // Indices 0 to 2 guard on A() and 3 and above guard on z(). When the guard fails,
                // the IOException is not passed on.
                if (!continuationHolder.A()) {
                    continuationHolder.h(K4.a_2.b(e));
                    return;
                }
                return;
            case 1:
                Y4.k_2.f("call", call);
                j5.l_2 continuationHolder2 = this.continuation;
                if (!continuationHolder2.A()) {
                    continuationHolder2.h(K4.a_2.b(e));
                    return;
                }
                return;
            case 2:
                Y4.k_2.f("call", call);
                j5.l_2 continuationHolder3 = this.continuation;
                if (!continuationHolder3.A()) {
                    continuationHolder3.h(K4.a_2.b(e));
                    return;
                }
                return;
            case 3:
                Y4.k_2.f("call", call);
                j5.l_2 continuationHolder4 = this.continuation;
                if (continuationHolder4.z()) {
                    continuationHolder4.h(K4.a_2.b(e));
                    return;
                }
                return;
            default:
                Y4.k_2.f("call", call);
                j5.l_2 continuationHolder5 = this.continuation;
                if (continuationHolder5.z()) {
                    continuationHolder5.h(K4.a_2.b(e));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(A5.e_2 call, A5.G_2 response) {

        switch (this.index) {
            // The response is passed on unread and unclosed, so the receiver must close it.
            case 1:
                Y4.k_2.f("call", call);
                this.continuation.h(response);
                break;
            case 2:
                Y4.k_2.f("call", call);
                this.continuation.h(response);
                break;
            case 3:
                j5.l_2 continuationHolder = this.continuation;
                Y4.k_2.f("call", call);
                try {
                    byte[] bytes;
                    try {
                        // If f() is false, SurgeHttpException is thrown before any header or body
                        // is read.
                        if (!response.f()) {
                            throw new SurgeHttpException(response.g);
                        }
                        String contentType = A5.G_2.b(response, "Content-Type");
                        // Lowercasing with Locale.ROOT keeps the comparison independent of the
                        // device locale. A missing header leaves null.
                        String lowerCase = contentType != null ? g5.n_2.d1(g5.n_2.Z0(contentType, ';')).toString().toLowerCase(Locale.ROOT) : null;
                        if (!L4.n_2.H0((Iterable) L4.l_2.f0(new String[]{"image/jpeg", "image/png", "image/webp"}), lowerCase)) {
                            throw new IOException("Server returned unsupported artwork content.");
                        }
                        A5.H body = response.j;
                        // 26214400 is 25 × 1024 × 1024, which is 25 MiB. A missing body gives -1,
                        // which passes this check and is stopped by the empty check below.
                        long contentLength = body != null ? body.e() : -1L;
                        if (contentLength > 26214400) {
                            throw new IOException("Server artwork is too large.");
                        }
                        N5.j_2 source = body != null ? body.j() : null;
                        if (source == null) {
                            throw new IOException("Empty artwork response");
                        }
                        // 26214401 is one past the 25 MiB cap. This second check still applies
                        // when the declared length was -1.
                        if (source.k(26214401L)) {
                            throw new IOException("Server artwork is too large.");
                        }
                        bytes = source.t();
                    } catch (Throwable th) {
                        // close the response with the failure attached, then pass the failure on
                        I5.d_2.r(response, th);
                        throw th;
                    }
                    // The response is closed before resuming, so the receiver of the bytes never
                    // holds an open response.
                    I5.d_2.r(response, null);
                    if (continuationHolder.z()) {
                        continuationHolder.h(bytes);
                        break;
                    }
                    return;
                } catch (Exception ex) {
                    if (continuationHolder.z()) {
                        continuationHolder.h(K4.a_2.b(ex));
                        return;
                    }
                    return;
                }
            // Every path ends in break or return, so this branch never falls through into case 0
            // below.
            default:
                j5.l_2 continuationHolder2 = this.continuation;
                Y4.k_2.f("call", call);
                try {
                    JSONObject jSONObject;
                    try {
                        if (!response.f()) {
                            throw new SurgeHttpException(response.g);
                        }
                        A5.H body2 = response.j;
                        N5.j_2 source2 = body2 != null ? body2.j() : null;
                        if (source2 == null) {
                            throw new IOException("Empty server response");
                        }
                        // 2000001 is one past a cap of 2,000,000 on the response.
                        if (source2.k(2000001L)) {
                            throw new IOException("Server response too large");
                        }
                        String text = source2.z();
                        // Malformed text makes JSONObject throw JSONException, which is a
                        // RuntimeException. The response is then closed with it attached, and the
                        // outer catch reports it.
                        jSONObject = new JSONObject(text);
                    } catch (Throwable th) {
                        // close the response with the failure attached, then pass the failure on
                        I5.d_2.r(response, th);
                        throw th;
                    }
                    I5.d_2.r(response, null);
                    if (continuationHolder2.z()) {
                        continuationHolder2.h(jSONObject);
                        break;
                    }
                    return;
                } catch (Exception ex) {
                    if (continuationHolder2.z()) {
                        continuationHolder2.h(K4.a_2.b(ex));
                        return;
                    }
                    return;
                }
            case 0:
                Y4.k_2.f("call", call);
                this.continuation.h(response);
                break;
        }
    }
}
