package device.pairing;

import java.security.KeyPair;

import kotlin.jvm.internal.Intrinsics;

public final class PairingOffer {
    public final String id;
    public final String qrPayload;
    public final long expiresAt;
    public final String label;
    public final KeyPair keyPair;

    public PairingOffer(String id, String qrPayload, long expiresAt, String label, KeyPair keyPair) {
        // Only qrPayload and keyPair are null-checked; id and label are stored unchecked and
        // may be null.
        Intrinsics.checkNotNullParameter(qrPayload, "qrPayload");
        Intrinsics.checkNotNullParameter(keyPair, "keyPair");
        this.id = id;
        this.qrPayload = qrPayload;
        this.expiresAt = expiresAt;
        this.label = label;
        this.keyPair = keyPair;
    }
}
