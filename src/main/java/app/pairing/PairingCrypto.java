/*
 * Provides the cryptographic steps of a pairing exchange: X25519 key agreement and public-key
 * derivation, a SHA-256 hash over the pairing transcript, HKDF-SHA256 key derivation and AES-GCM
 * decryption of a 32-byte token. decryptToken feeds the shared secret and its aad into hkdf, then
 * authenticates that same aad in GCM. decodeFixedLength and encodeUrlBase64 carry fixed-size
 * fields as unpadded URL-safe base64. No state is kept between calls, and derived key buffers are
 * zeroed once used.
 */
package app.pairing;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.crypto.tink.subtle.X25519;
import java.security.GeneralSecurityException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class PairingCrypto {
    /**
     * Shared instance; hkdf takes it as its first argument but only dereferences it.
     */
    public static final PairingCrypto INSTANCE = new PairingCrypto();

    public final byte[] decryptToken(
        final byte[] sharedSecret,
        final byte[] salt,
        final byte[] aad,
        final byte[] transport
    ) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(sharedSecret, "shared");
        Intrinsics.checkNotNullParameter(salt, "nonce");
        Intrinsics.checkNotNullParameter(aad, "transcript");
        final int TAG_BITS = 128;
        // transport length must be IV(12) + ciphertext(32) + tag(16)
        if(transport.length != 12 + 32 + TAG_BITS / 8){throw new IllegalArgumentException("Failed requirement.");};
        // The HKDF info is aad followed by the label bytes, so a different aad yields a different
        // key as well as a failed tag check.
        byte[] key = hkdf(
            this,
            sharedSecret,
            salt,
            ArraysKt.plus(aad, "token-encryption-v1".getBytes(Charsets.UTF_8))
        );
        final byte[] decoded;
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV; the remaining 48 are 32 bytes of ciphertext plus the
            // 16-byte tag, which doFinal verifies, throwing a BadPaddingException subtype on
            // mismatch.
            cipher.init(
                Cipher.DECRYPT_MODE,
                new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(TAG_BITS, ArraysKt.copyOfRange(transport, 0, 12))
            );
            // AAD must be passed before doFinal.
            cipher.updateAAD(aad);
            decoded = cipher.doFinal(
                ArraysKt.copyOfRange(transport, 12, transport.length)
            );
            if(decoded.length != 32){throw new IllegalArgumentException("Failed requirement.");};
        } finally {
            // Runs even when the tag check throws, so the derived key never outlives the call; the
            // returned plaintext belongs to the caller.
            Arrays.fill(key, (byte) 0);
        }
        return decoded;
    }

    /**
     * Hashes label, server id, both nonces and both public keys, in that order, into 32 bytes;
     * only the id varies in length, and the 96 bytes after it are fixed-size. Example: id "abc"
     * gives 23 + 3 + 96 = 122 bytes hashed.
     */
    public static byte[] transcriptHash(
        final String serverId,
        final byte[] serverNonce,
        final byte[] clientNonce,
        final byte[] serverPublicKey,
        final byte[] clientPublicKey
    ) throws NoSuchAlgorithmException {
        int NONCE_BYTES = 16;
        Intrinsics.checkNotNullParameter(clientNonce, "clientNonce");
        Intrinsics.checkNotNullParameter(clientPublicKey, "clientPublic");
        if(StringsKt.isBlank(serverId) || serverNonce.length != NONCE_BYTES || clientNonce.length != 16){throw new IllegalArgumentException("Failed requirement.");};
        if(serverPublicKey.length != 32 || clientPublicKey.length != 32){throw new IllegalArgumentException("Failed requirement.");};
        final byte[] label = "media-server-pairing-v1".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(label, "getBytes(...)");
        final byte[] id = serverId.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(id, "getBytes(...)");
        final byte[] joined = ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(label, id), serverNonce), clientNonce), serverPublicKey), clientPublicKey);
        final byte[] digest = MessageDigest.getInstance("SHA-256").digest(joined);
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        return digest;
    }

    /**
     * Computes the X25519 shared secret from a 32-byte private scalar and a 32-byte peer public
     * key.
     */
    public static byte[] x25519(final byte[] scalar, final byte[] peerPublic) {
        if(scalar.length != 32){throw new IllegalArgumentException("Failed requirement.");};
        if(peerPublic.length != 32){throw new IllegalArgumentException("Failed requirement.");};

        // X25519 is Tink's (the ladder over its field arithmetic was a copy of it).
        final byte[] output;
        try {
            output = X25519.computeSharedSecret(scalar, peerPublic);
        } catch (GeneralSecurityException e) {
            // Tink signals bad input with a checked exception; it is rethrown unchecked.
            throw new IllegalStateException("X25519 agreement failed", e);
        }
        // OR every byte with no early exit, so the time taken does not depend on where a
        // non-zero byte sits.
        int or = 0;
        for(byte b : output) {
            or = b | or;
        }
        // An all-zero secret, as produced by a low-order peer point, is rejected.
        if(or == 0){throw new IllegalStateException("X25519 agreement failed");};
        return output;
    }

    /**
     * Derives the 32-byte public key for a 32-byte private key.
     */
    public static byte[] x25519PublicKey(byte[] privateKey)
    {
        if (privateKey.length != 32)
        {
            throw new IllegalArgumentException("Failed requirement.");
        }
        
        // The public key is Tink's X25519 of the base point (the comb over precomputed tables was
        // a copy of it).
        try {
            return X25519.publicFromPrivate(privateKey);
        } catch (java.security.InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    // HKDF-SHA256 (extract and expand) producing a 32-byte key
    public static byte[] hkdf(final PairingCrypto pairingCrypto, final byte[] key, final byte[] salt, final byte[] info) throws InvalidKeyException, NoSuchAlgorithmException {
        pairingCrypto.getClass();
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(salt, "salt");
        Intrinsics.checkNotNullParameter(info, "info");
        // Extract step: PRK = HMAC(salt, key); an empty salt becomes 32 zero bytes, the hash
        // length.
        final byte[] prk = hmacSha256(salt.length == 0 ? new byte[32] : salt, key);
        final byte[] okm = new byte[32];
        byte[] t = new byte[0];
        try {
            int offset = 0, counter = 1;
            // One HMAC block is 32 bytes, so this runs once: T(1) = HMAC(prk, info || 0x01), with
            // t still empty.
            while (offset < 32) {
                final byte[] block = hmacSha256(prk, ArraysKt.plus(ArraysKt.plus(t, info), new byte[]{(byte) counter++}));
                // Each previous block is wiped before being replaced.
                Arrays.fill(t, (byte) 0);
                t = block;
                final int length = Math.min(32, 32 - offset);
                ArraysKt.copyInto(t, okm, offset, 0, length);
                offset += length;
            }
            return okm;
        } finally {
            // Wipes the PRK and the last block on every exit; only okm leaves the method.
            Arrays.fill(prk, (byte) 0);
            Arrays.fill(t, (byte) 0);
        }
    }

    public static byte[] hmacSha256(final byte[] key, final byte[] payloadBytes) throws InvalidKeyException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(payloadBytes, "data");
        final Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        final byte[] r = mac.doFinal(payloadBytes);
        Intrinsics.checkNotNullExpressionValue(r, "run(...)");
        return r;
    }

    /**
     * Decodes s as unpadded URL-safe base64 that must hold exactly n bytes.
     */
    public static byte[] decodeFixedLength(final int n, final String s) {
        final Pattern compile = Pattern.compile("[A-Za-z0-9_-]+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        // Rejects padding, standard-alphabet characters and the empty string, since the pattern
        // needs at least one character.
        final boolean matches = compile.matcher(s).matches();
        if (!matches) {
            throw new IllegalArgumentException("Invalid pairing encoding");
        }
        final byte[] decode = Base64.getUrlDecoder().decode(s);
        // Re-encoding must reproduce s, which rejects non-canonical text. Example: n = 32 needs 43
        // characters, whose 258 bits leave 2 that must be zero.
        if (decode.length != n || !encodeUrlBase64(decode).equals(s)) {
            throw new IllegalArgumentException("Invalid pairing length");
        }
        return decode;
    }

    /**
     * Omits padding, matching the alphabet decodeFixedLength accepts.
     */
    public static String encodeUrlBase64(final byte[] input) {
        final String s = Base64.getUrlEncoder().withoutPadding().encodeToString(input);
        Intrinsics.checkNotNullExpressionValue(s, "encodeToString(...)");
        return s;
    }
}
