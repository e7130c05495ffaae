/*
 * Accepts a host name only when it exactly equals the stored host, and does not look at the
 * session. String equality is case-sensitive, and a null name matches only a null host.
 */
package app.pairing;

import kotlin.jvm.internal.Intrinsics;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class PinnedHostnameVerifier implements HostnameVerifier {
    public final String host;

    public PinnedHostnameVerifier(String host) {
        this.host = host;
    }

    @Override
    public final boolean verify(String str, SSLSession session) {
        return Intrinsics.areEqual(str, this.host);
    }
}
