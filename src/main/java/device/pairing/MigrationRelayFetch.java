/*
 * Sends one prepared request through the MigrationRelay's client and returns the response body as
 * a JSONObject, or null for an empty body when allowEmpty is set. f builds a fresh instance via n,
 * which copies service, request and allowEmpty and records the scope, then runs p on it.
 * Non-success responses, and empty bodies when they are not allowed, become IOExceptions. Once the
 * response exists, it is passed to I5.d_2.r on both the success and the failure path.
 */
package device.pairing;

import A5.C_2;
import A5.G_2;
import A5.H;

import K4.A_2;

import j5.z_2;

import java.io.IOException;

import org.json.JSONObject;

public final class MigrationRelayFetch extends Q4.i_2 implements X4.e_2 {
    public Object scope;
    public final MigrationRelay service;
    public final C_2 request;
    public final boolean allowEmpty;

    public MigrationRelayFetch(MigrationRelay service, C_2 request, boolean allowEmpty, O4.d_2 completion) {
        super(2, completion);
        this.service = service;
        this.request = request;
        this.allowEmpty = allowEmpty;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        z_2 coroutineScope = (z_2) scope;
        return ((MigrationRelayFetch) n((O4.d_2) completion, coroutineScope)).p(A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object scope) {
        MigrationRelayFetch fetch = new MigrationRelayFetch(this.service, this.request, this.allowEmpty, completion);
        fetch.scope = scope;
        return fetch;
    }

    @Override
    public final Object p(Object obj) {
        try {
            JSONObject jSONObject;
            String bodyText = null;
            K4.a_2.e(obj);
            z_2 coroutineScope = (z_2) this.scope;
            G_2 response = this.service.client.a(this.request).f();
            try {
                H body = response.j;
                if (body != null) {
                    bodyText = body.m();
                }
                // A missing body, or one that yields null text, is treated as an empty string, so
                // the later checks never see null.
                if (bodyText == null) {
                    bodyText = "";
                }
                if (!response.f()) {
                    Object errorValue;
                    try {
                        errorValue = new JSONObject(bodyText).optString("error");
                    } catch (Throwable parseError) {
                        errorValue = K4.a_2.b(parseError);
                    }
                    if (errorValue instanceof K4.l_2) {
                        errorValue = null;
                    }
                    String error = (String) errorValue;
                    // A usable error field becomes the message; otherwise the text embeds
                    // response.g, giving "Migration relay error (500)" when that value is 500.
                    throw new IOException((error == null || g5.n_2.D0(error)) ? "Migration relay error (" + response.g + ")" : error);
                }
                if (g5.n_2.D0(bodyText)) {
                    if (this.allowEmpty) {
                        jSONObject = null;
                    } else {
                        throw new IOException("Migration relay returned no data");
                    }
                } else {
                    jSONObject = new JSONObject(bodyText);
                }
            } catch (Throwable failure) {
                // Rethrowing inside try/finally hands the original failure to I5.d_2.r before it
                // propagates.
                try {
                    throw failure;
                } finally {
                    I5.d_2.r(response, failure);
                }
            }
            I5.d_2.r(response, null);
            return jSONObject;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns, and the throw here only satisfies the compiler; callers
            // receive the original exception, including a checked IOException that p does not
            // declare.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
