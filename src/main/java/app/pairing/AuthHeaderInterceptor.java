package app.pairing;

import app.util.Adapter;

/**
 * Adds the bearer token and profile id header to every request made through this chain.
 */
public final class AuthHeaderInterceptor implements A5.w_2 {
    public final i2.f_2 $config;
    public final String $host;
    public final String $profileId;
    public final String $token;

    public AuthHeaderInterceptor(i2.f_2 config, String str, String str2, String str3) {
        this.$config = config;
        this.$host = str;
        this.$token = str2;
        this.$profileId = str3;
    }

    /**
     * The request URL is checked against the host before the credential headers are added, so a
     * throw there stops the request before any credentials are attached.
     */
    @Override
    public final A5.G_2 a(F5.g_2 chain) {
        ((Adapter) this.$config.e).validatePlaybackUrl(chain.e.a.i, this.$host);
        A5.B_2 b = chain.e.b();
        b.o("Authorization", "Bearer ".concat(this.$token));
        b.o("X-Surge-Profile-ID", this.$profileId);
        return chain.b(b.h());
    }
}
