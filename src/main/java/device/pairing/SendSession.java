/*
 * Immutable value for a send session (the public key, the upload token and the expiry), compared
 * and hashed field by field.
 */
package device.pairing;

import app.settings.HashCombiner;
import app.billing.PlayBillingHelpers;

public final class SendSession {
    public final String publicKey;
    public final String uploadToken;
    public final long expiresAt;

    /**
     * Arguments come in the order expiry, public key, upload token, which differs from the field
     * order.
     */
    public SendSession(long expiresAt, String publicKey, String uploadToken) {
        this.publicKey = publicKey;
        this.uploadToken = uploadToken;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendSession)) {
            return false;
        }
        SendSession sendSession = (SendSession) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.publicKey, sendSession.publicKey) && kotlin.jvm.internal.Intrinsics.areEqual(this.uploadToken, sendSession.uploadToken) && this.expiresAt == sendSession.expiresAt;
    }

    @Override
    public final int hashCode() {
        // publicKey must be non-null here; uploadToken goes to HashCombiner.combine unchanged, and
        // Long.hashCode(expiresAt) is added, so 4294967297L (2^32 + 1) contributes 0 because its
        // two 32-bit halves, 1 and 1, cancel.
        return Long.hashCode(this.expiresAt) + HashCombiner.combine(this.publicKey.hashCode() * 31, 31, this.uploadToken);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SendSession(publicKey=");
        sb.append(this.publicKey);
        sb.append(", uploadToken=");
        sb.append(this.uploadToken);
        sb.append(", expiresAt=");
        return PlayBillingHelpers.appendLongAndString(this.expiresAt, ")", sb);
    }
}
