/*
 * Moves app data from one device to another through a relay service. The receiver calls
 * startReceiving to get a pairing code, then passes the same session to waitForMigration. That
 * method polls the relay until an encrypted snapshot arrives, decrypts it with the session's
 * private key, imports it and consumes it. The sender calls send with the code, which fetches the
 * receiver's public key and uploads a snapshot encrypted for it.
 */
package com.syrora.data.migration

import java.security.KeyPair
import kotlinx.coroutines.delay

class DeviceMigrationManager(
    private val snapshots: MigrationSnapshotManager,
    private val relay: MigrationRelayClient = MigrationRelayClient(),
    private val onImported: suspend (MigrationSnapshotManager.ImportSummary) -> Unit = {}
) {
    suspend fun startReceiving(): ReceivingSession {
        val keyPair = MigrationCrypto.generateReceiverKeyPair()
        val publicKey = MigrationCrypto.encodePublicKey(keyPair.public)
        val session = relay.createSession(publicKey)
        return ReceivingSession(
            code = session.code,
            qrPayload = "https://tvapp.example/migrate?code=${session.code}",
            expiresAt = session.expiresAt,
            receiverToken = session.receiverToken,
            keyPair = keyPair
        )
    }

    suspend fun waitForMigration(session: ReceivingSession): MigrationSnapshotManager.ImportSummary {
        while (true) {
            // The expiry is checked before each poll, so the loop stops about one poll interval
            // after expiresAt, plus request time.
            if (System.currentTimeMillis() >= session.expiresAt) {
                throw IllegalStateException("Pairing code expired. Start receiving again.")
            }
            val payload = relay.download(session.code, session.receiverToken)
            if (payload != null) {
                val snapshotBytes = MigrationCrypto.decrypt(payload, session.keyPair.private)
                val summary = snapshots.import(snapshotBytes)
                // Consume runs only after a successful decrypt and import; if either throws, it is
                // skipped and the exception leaves the loop.
                relay.consume(session.code, session.receiverToken)
                onImported(summary)
                return summary
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    suspend fun send(
        code: String,
        includeCredentials: Boolean
    ) {
        // Keeps digits only, so "123 456" becomes "123456"; any input without exactly six digits
        // fails the require with IllegalArgumentException.
        val normalizedCode = code.filter { it.isDigit() }
        require(normalizedCode.length == 6) { "Enter the six-digit code from the receiving TV." }
        val session = relay.findSession(normalizedCode)
        if (System.currentTimeMillis() >= session.expiresAt) {
            throw IllegalStateException("Pairing code expired.")
        }
        val snapshot = snapshots.create(includeCredentials)
        val encrypted = MigrationCrypto.encrypt(
            plaintext = snapshot,
            receiverPublicKey = MigrationCrypto.decodePublicKey(session.publicKey)
        )
        relay.upload(normalizedCode, session.uploadToken, encrypted)
    }

    class ReceivingSession(
        val code: String,
        val qrPayload: String,
        val expiresAt: Long,
        internal val receiverToken: String,
        internal val keyPair: KeyPair
    )

    companion object {
        private const val POLL_INTERVAL_MS = 2_000L
    }
}
