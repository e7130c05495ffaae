/*
 * Immutable record of a receive session (a code, a receiver token and an expiry time) with
 * field-wise equals, a matching hashCode and a toString.
 */
package device.pairing;

import app.settings.HashCombiner;
import app.billing.PlayBillingHelpers;

public final class ReceiveSession {
    public final String code;
    public final String receiverToken;
    public final long expiresAt;

    /**
     * expiresAt comes first in the parameter list although it is the last field, so callers pass
     * the expiry, then the code, then the token.
     */
    public ReceiveSession(long expiresAt, String code, String receiverToken) {
        this.code = code;
        this.receiverToken = receiverToken;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiveSession)) {
            return false;
        }
        ReceiveSession receiveSession = (ReceiveSession) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.code, receiveSession.code) && kotlin.jvm.internal.Intrinsics.areEqual(this.receiverToken, receiveSession.receiverToken) && this.expiresAt == receiveSession.expiresAt;
    }

    @Override
    public final int hashCode() {
        // code is dereferenced here and must be non-null; Long.hashCode folds the high and low 32
        // bits together, so expiresAt 5 contributes 5.
        return Long.hashCode(this.expiresAt) + HashCombiner.combine(this.code.hashCode() * 31, 31, this.receiverToken);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReceiveSession(code=");
        sb.append(this.code);
        sb.append(", receiverToken=");
        sb.append(this.receiverToken);
        sb.append(", expiresAt=");
        return PlayBillingHelpers.appendLongAndString(this.expiresAt, ")", sb);
    }
}
