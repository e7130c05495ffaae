/*
 * Runs both ends of a device-to-device snapshot transfer through a relay. The receiver calls
 * createPairingCode, shows the code and keeps the returned PairingOffer with its EC key pair, then
 * calls finishReceiving. The sender calls completePairing with that code: it builds the snapshot,
 * encrypts it with AES-GCM under a key derived from a fresh sender key pair and the receiver's
 * published public key, and posts it. The receiver polls, derives the matching key, decrypts,
 * imports, deletes the relay session and passes the summary to finisher.
 */
package device.pairing

import com.syrora.data.migration.MigrationCrypto
import com.syrora.data.migration.MigrationCrypto.EncryptedPayload
import com.syrora.data.migration.MigrationSnapshotManager
import com.syrora.data.migration.MigrationSnapshotManager.ImportSummary
import okhttp3.Request
import okhttp3.internal.EMPTY_REQUEST
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.delay
import org.json.JSONObject

class PairingClient(
    private val network: MigrationSnapshotManager,
    private val api: MigrationRelay = MigrationRelay(),
    private val finisher: suspend (ImportSummary) -> Unit
) {

    suspend fun createPairingCode(): PairingOffer {
        val generator = KeyPairGenerator.getInstance("EC")
        // completePairing uses the same curve for the sender pair; only the public half goes to
        // the relay, while the private half stays in the returned offer.
        generator.initialize(ECGenParameterSpec("secp256r1"), SecureRandom())
        val keyPair = generator.generateKeyPair()
        val publicKey = Base64.getEncoder().encodeToString(keyPair.public.encoded)
        val session = api.createSession(publicKey)
        return PairingOffer(
            session.code,
            "https://migration.example/migrate?code=${session.code}",
            session.expiresAt,
            session.receiverToken,
            keyPair
        )
    }

    suspend fun completePairing(code: String, includeApiKeys: Boolean) {
        // Non-digits are dropped first, so "123 456" or "123-456" both become "123456"; any other
        // digit count fails require with IllegalArgumentException.
        val digits = code.filter(Char::isDigit)
        require(digits.length == 6) { "Enter the six-digit code from the receiving TV." }
        val relaySession = api.fetchSessionKey(digits)
        // Expiry is checked against the local clock before the snapshot is built, so an expired
        // code costs no export work.
        check(System.currentTimeMillis() < relaySession.expiresAt) { "Pairing code expired." }

        val bundleJson = network.create(includeApiKeys)
        val recipientPublic = MigrationCrypto.decodePublicKey(relaySession.publicKey)
        val sender = KeyPairGenerator.getInstance("EC")
        sender.initialize(ECGenParameterSpec("secp256r1"), SecureRandom())
        // A new sender pair is made on every call; its public half travels with the payload so the
        // receiver can derive the same AES key.
        val senderKeyPair = sender.generateKeyPair()
        val aesKey = MigrationCrypto.deriveKey(senderKeyPair.private, recipientPublic)
        // GCM needs a fresh 12-byte IV for each encryption under a key; it is sent in clear beside
        // the ciphertext.
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(128, iv))
        // doFinal appends the 128-bit authentication tag to the ciphertext.
        val cipherText = cipher.doFinal(bundleJson.toByteArray(Charsets.UTF_8))

        // The upload is authorised with the session's upload token, not with any receiver token.
        api.postJson(
            endpoint = "${api.baseUrl}/sessions/$digits/payload",
            body = JSONObject().apply {
                put("senderPublicKey", Base64.getEncoder().encodeToString(senderKeyPair.public.encoded))
                put("iv", Base64.getEncoder().encodeToString(iv))
                put("ciphertext", Base64.getEncoder().encodeToString(cipherText))
            },
            bearerToken = relaySession.uploadToken
        )
    }

    suspend fun finishReceiving(offer: PairingOffer): ImportSummary {
        var encrypted: EncryptedPayload? = null
        while (encrypted == null) {
            // Expiry is tested before every fetch, so polling ends with IllegalStateException once
            // offer.expiresAt passes; for example, a code valid for 60 s allows about 30 polls at
            // 2 s each.
            if (System.currentTimeMillis() >= offer.expiresAt) error("Pairing code expired. Start receiving again.")
            encrypted = api.fetchPayload(offer.id, offer.label)
            if (encrypted == null) delay(2_000)
        }
        val aesKey = MigrationCrypto.deriveKey(
            offer.keyPair.private,
            MigrationCrypto.decodePublicKey(encrypted.senderPublicKey)
        )
        val iv = Base64.getDecoder().decode(encrypted.iv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, aesKey, GCMParameterSpec(128, iv))
        // If the key, IV or ciphertext do not match, GCM tag verification makes doFinal throw, and
        // nothing is imported or deleted.
        val json = cipher.doFinal(Base64.getDecoder().decode(encrypted.ciphertext)).toString(Charsets.UTF_8)
        val summary = network.import(json)
        // The session is deleted only after the import returned, using offer.label as the bearer
        // token, as in the polling call.
        api.execute(
            Request.Builder().apply {
                url("${api.baseUrl}/sessions/${offer.id}")
                addHeader("Authorization", "Bearer ${offer.label}")
                method("DELETE", EMPTY_REQUEST)
            }.build(),
            allowNoContent = true
        )
        // finisher sees the summary only after the import and the DELETE call have both returned.
        finisher(summary)
        return summary
    }

}
