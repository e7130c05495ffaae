/*
 * Encrypts a string for the holder of a P-256 key pair and decrypts it again, using ECDH with a
 * new sender key followed by AES-GCM. encrypt agrees a secret between a fresh sender private key
 * and the receiver's public key, hashes it into an AES key, and returns Base64 fields in
 * EncryptedPayload, which toJson and fromJson carry as JSON. decrypt rebuilds the sender's public
 * key from the payload and calls the same deriveKey with the receiver's private key, so both sides
 * reach the same AES key. The receiver needs a P-256 key pair, such as one from
 * generateReceiverKeyPair, before anyone can encrypt to its public half.
 */
package com.syrora.data.migration

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

/**
 * Crypto shared by SOURCE and RECEIVER.
 *
 *   encrypt(plaintext, receiverPublicKey)   -> EncryptedPayload
 *   decrypt(payload, receiverPrivateKey)    -> plaintext
 *
 * Key exchange: ECDH on P-256 (“secp256r1”).
 * Encryption:   AES/GCM/NoPadding with a 256-bit ECDH-derived key.
 */
object MigrationCrypto {

    private const val CURVE = "secp256r1"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    /**
     * The 128-bit tag is appended to the ciphertext by doFinal on encrypt and checked on decrypt,
     * where a mismatch makes doFinal throw.
     */
    private const val TAG_BITS = 128

    data class EncryptedPayload(
        val senderPublicKey: String,   // Base64 X.509 SPKI
        val iv: String,                // Base64 12-byte nonce
        val ciphertext: String,        // Base64
    ) {
        fun toJson(): JSONObject = JSONObject().apply {
            put("senderPublicKey", senderPublicKey)
            put("iv", iv)
            put("ciphertext", ciphertext)
        }

        companion object {
            /**
             * getString throws a JSONException when any of the three keys is missing, so an
             * incomplete payload fails here rather than in decrypt.
             */
            fun fromJson(json: JSONObject) =
                EncryptedPayload(
                    senderPublicKey = json.getString("senderPublicKey"),
                    iv = json.getString("iv"),
                    ciphertext = json.getString("ciphertext"),
                )
        }
    }

    // ---- key generation / (de)serialization ----------------------------

    fun generateReceiverKeyPair(): KeyPair {
        val gen = KeyPairGenerator.getInstance("EC")
        // Because the curve is named here, the public key's X.509 encoding records the curve, and
        // decodePublicKey can rebuild the key from those bytes alone.
        gen.initialize(ECGenParameterSpec(CURVE), SecureRandom())
        return gen.generateKeyPair()
    }

    fun encodePublicKey(publicKey: PublicKey): String =
        Base64.getEncoder().encodeToString(publicKey.encoded)

    fun decodePublicKey(encoded: String): PublicKey {
        // Malformed Base64 throws IllegalArgumentException, and bytes that are not an EC
        // SubjectPublicKeyInfo make generatePublic throw InvalidKeySpecException.
        val spec = X509EncodedKeySpec(Base64.getDecoder().decode(encoded))
        return KeyFactory.getInstance("EC").generatePublic(spec)
    }

    // ---- encrypt ---------------------------------------------------------

    /**
     * SENDER side.
     * @param plaintext          text to encrypt
     * @param receiverPublicKey  the receiver's public key
     */
    fun encrypt(
        plaintext: String,
        receiverPublicKey: PublicKey,
    ): EncryptedPayload {
        // Generate a fresh SENDER key for each call (never reused)
        val senderKeyPair = generateReceiverKeyPair()
        val sharedKey = deriveKey(senderKeyPair.private, receiverPublicKey)
        // Each call draws a new random 12-byte nonce, and because it also uses a new sender key,
        // the AES key changes from call to call as well.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }

        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, sharedKey, GCMParameterSpec(TAG_BITS, iv))
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))

        return EncryptedPayload(
            senderPublicKey = encodePublicKey(senderKeyPair.public),
            iv = Base64.getEncoder().encodeToString(iv),
            ciphertext = Base64.getEncoder().encodeToString(ciphertext),
        )
    }

    // ---- decrypt ---------------------------------------------------------

    /**
     * RECEIVER side.
     * @param payload            the encrypted payload
     * @param receiverPrivateKey the receiver's private key
     */
    fun decrypt(
        payload: EncryptedPayload,
        receiverPrivateKey: PrivateKey,
    ): String {
        val senderPublicKey = decodePublicKey(payload.senderPublicKey)
        val sharedKey = deriveKey(receiverPrivateKey, senderPublicKey)

        val iv = Base64.getDecoder().decode(payload.iv)
        val ciphertext = Base64.getDecoder().decode(payload.ciphertext)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV, the key and the ciphertext must all match what encrypt produced, or doFinal
        // throws instead of returning text.
        cipher.init(Cipher.DECRYPT_MODE, sharedKey, GCMParameterSpec(TAG_BITS, iv))
        return String(cipher.doFinal(ciphertext), Charsets.UTF_8)
    }

    // ---- internal ECDH ---------------------------------------------------

    internal fun deriveKey(privateKey: PrivateKey, publicKey: PublicKey): SecretKeySpec {
        val ka = KeyAgreement.getInstance("ECDH")
        ka.init(privateKey)
        // One doPhase with lastPhase set to true completes a two-party agreement, and both keys
        // must lie on the same curve.
        ka.doPhase(publicKey, true)
        val raw = ka.generateSecret()
        // Stretch with domain separation so the key is 256-bit AES material
        val digest = MessageDigest.getInstance("SHA-256")
        // Feeding the fixed label in before the raw secret gives SHA-256(label followed by
        // secret), a 32-byte AES-256 key, so both sides must use the identical label.
        digest.update("Surge Player migration v1".toByteArray(Charsets.UTF_8))
        val derived = digest.digest(raw)
        return SecretKeySpec(derived, "AES")
    }
}
