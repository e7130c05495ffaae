/*
 * A trust manager that accepts a server only by public-key pinning, not through any certificate
 * authority chain. It hashes the first certificate's encoded public key with SHA-256, compares the
 * digest with the stored pin, and then checks that certificate's validity dates. It refuses every
 * client certificate check and reports an empty list of accepted issuers.
 */
package app.pairing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class PinnedTrustManager implements X509TrustManager {
    public final byte[] pin;

    public PinnedTrustManager(byte[] pin) {
        this.pin = pin;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
        Intrinsics.checkNotNullParameter(str, "authType");
        throw new CertificateException("Client certificates are not supported");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
        Intrinsics.checkNotNullParameter(str, "authType");
        // Only the first certificate in the chain is examined. An empty chain leads to the
        // missing-certificate exception at the end.
        X509Certificate x509Certificate = ArraysKt.firstOrNull(x509CertificateArr);
        if (x509Certificate != null) {
            byte[] bArr = this.pin;
            // getEncoded on an X.509 public key returns its SubjectPublicKeyInfo bytes, so the pin
            // is the SHA-256 of the SPKI. That is the same kind of fingerprint the pairing form
            // asks for.
            byte[] encoded = x509Certificate.getPublicKey().getEncoded();
            Intrinsics.checkNotNullExpressionValue(encoded, "getEncoded(...)");
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("SHA-256").digest(encoded);
            } catch (NoSuchAlgorithmException e) {
                throw rethrowUnchecked(e);
            }
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // The digest is always 32 bytes, so a pin of any other length can never match.
            if (!MessageDigest.isEqual(bArr, digest)) {
                throw new CertificateException("The trusted server fingerprint does not match");
            }
            // Dates are checked only after the pin matches, so a pinned certificate that has
            // expired or is not yet valid is still rejected.
            x509Certificate.checkValidity();
            return;
        }
        throw new CertificateException("Missing server certificate");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // Rethrows a checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
