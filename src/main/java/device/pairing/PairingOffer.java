package device.pairing;

import java.security.KeyPair;

public final class PairingOffer {
    public final String id;
    public final String qrPayload;
    public final long expiresAt;
    public final String label;
    public final KeyPair keyPair;

    public PairingOffer(String id, String qrPayload, long expiresAt, String label, KeyPair keyPair) {
        // Only qrPayload and keyPair go through Y4.k_2.f; id and label are stored unchecked and
        // may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrPayload, "qrPayload");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyPair, "keyPair");
        this.id = id;
        this.qrPayload = qrPayload;
        this.expiresAt = expiresAt;
        this.label = label;
        this.keyPair = keyPair;
    }
}
