/*
 * Immutable value of three strings (a sender public key, an IV and ciphertext) with field-wise
 * equality, a matching hash and a readable toString.
 */
package device.pairing;

import app.settings.HashCombiner;
import app.billing.PlayBillingHelpers;

public final class EncryptedPayload {
    public final String senderPublicKey;
    public final String iv;
    public final String ciphertext;

    public EncryptedPayload(String senderPublicKey, String iv, String ciphertext) {
        this.senderPublicKey = senderPublicKey;
        this.iv = iv;
        this.ciphertext = ciphertext;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncryptedPayload)) {
            return false;
        }
        EncryptedPayload encryptedPayload = (EncryptedPayload) other;
        // Intrinsics.areEqual compares each pair null-safely, so two payloads with null in the
        // same field still match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.senderPublicKey, encryptedPayload.senderPublicKey) && kotlin.jvm.internal.Intrinsics.areEqual(this.iv, encryptedPayload.iv) && kotlin.jvm.internal.Intrinsics.areEqual(this.ciphertext, encryptedPayload.ciphertext);
    }

    @Override
    public final int hashCode() {
        // senderPublicKey and ciphertext are dereferenced here, so hashing throws
        // NullPointerException if either is null, even though equals accepts null; iv goes to
        // HashCombiner.combine as is.
        return this.ciphertext.hashCode() + HashCombiner.combine(this.senderPublicKey.hashCode() * 31, 31, this.iv);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EncryptedPayload(senderPublicKey=");
        sb.append(this.senderPublicKey);
        sb.append(", iv=");
        sb.append(this.iv);
        sb.append(", ciphertext=");
        return PlayBillingHelpers.appendTwo(sb, this.ciphertext, ")");
    }
}
