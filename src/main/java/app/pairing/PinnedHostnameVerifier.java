package app.pairing;

import app.util.Adapter;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Host name check tied to the pairing configuration.
 */
public final class PinnedHostnameVerifier implements HostnameVerifier {
    public final i2.f_2 $config;

    public PinnedHostnameVerifier(i2.f_2 config) {
        this.$config = config;
    }

    @Override
    public final boolean verify(String str, SSLSession session) {
        // Accepts a host only when it equals the configured host; the session is not inspected.
        return Y4.k_2.a(str, ((A5.v_2) ((Adapter) this.$config.e).second).d);
    }
}
