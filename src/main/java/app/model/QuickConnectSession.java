/*
 * Holds a server address together with a code and a secret, compared and hashed by all three
 * values. equals uses null-safe comparison, while hashCode dereferences serverUrl and secret
 * directly.
 */
package app.model;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class QuickConnectSession {
    public final String code;
    public final String secret;
    public final String serverUrl;

    /**
     * Nothing is null-checked. hashCode needs serverUrl and secret to be non-null; code goes
     * through HashCombiner.
     */
    public QuickConnectSession(String serverUrl, String code, String secret) {
        this.serverUrl = serverUrl;
        this.code = code;
        this.secret = secret;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickConnectSession)) {
            return false;
        }
        QuickConnectSession quickConnectSession = (QuickConnectSession) obj;
        if (!Intrinsics.areEqual(this.serverUrl, quickConnectSession.serverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, quickConnectSession.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secret, quickConnectSession.secret)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // serverUrl times 31 is combined with code, and secret's hash is added last without a
        // further multiply.
        return this.secret.hashCode() + HashCombiner.combine(this.serverUrl.hashCode() * 31, 31, this.code);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuickConnectSession(serverUrl=");
        sb.append(this.serverUrl);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", secret=");
        // The secret is printed as the last field, followed by ")".
        return PlayBillingHelpers.appendTwo(sb, this.secret, ")");
    }
}
