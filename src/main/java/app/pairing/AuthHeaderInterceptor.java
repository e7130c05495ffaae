/*
 * An OkHttp interceptor that checks each outgoing request before sending it. It first passes the
 * configured base URL, the request URL text and the host to ServerInfo.validatePlaybackUrl. It
 * then sends a rebuilt copy of the request that carries a bearer Authorization header and an
 * X-Surge-Profile-ID header.
 */
package app.pairing;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    public final HttpUrl $config;
    public final String $host;
    public final String $profileId;
    public final String $token;

    /**
     * The argument order differs from the field order: the second argument becomes the host, the
     * third the token and the fourth the profile id.
     */
    public AuthHeaderInterceptor(HttpUrl config, String str, String str2, String str3) {
        this.$config = config;
        this.$host = str;
        this.$token = str2;
        this.$profileId = str3;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        ServerInfo.validatePlaybackUrl(this.$config, chain.request().url().toString(), this.$host);
        Request.Builder b = chain.request().newBuilder();
        // Request.Builder.header replaces any earlier value under the same name instead of adding
        // a second one.
        b.header("Authorization", "Bearer ".concat(this.$token));
        b.header("X-Surge-Profile-ID", this.$profileId);
        return chain.proceed(b.build());
    }
}
