/*
 * Runs the receiving side of a device-to-device migration and shows each stage in the view model's
 * uiState. It first clears any old pairing data and marks the migration busy. Next it asks the
 * client for a pairing code and shows its id, QR payload and expiry. It then suspends in
 * finishReceiving until the other device finishes. On success or failure it clears the pairing
 * fields and the busy flag and leaves a message.
 */
package app.settings2

import device.pairing.PairingClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class PairingCoroutine(
    private val vm: AccountViewModel,
    private val client: PairingClient,
) {
    suspend fun run() {
        vm.uiState.update { current ->
            current.copy(
                migrationReceiveCode = null,
                migrationQrPayload = null,
                migrationBusy = true,
                migrationMessage = "Creating a secure pairing code...",
            )
        }
        try {
            val pairingId = client.createPairingCode()
            vm.uiState.update { current ->
                current.copy(
                    migrationReceiveCode = pairingId.id,
                    migrationQrPayload = pairingId.qrPayload,
                    migrationExpiresAt = pairingId.expiresAt,
                    migrationMessage = "Waiting for the other device...",
                )
            }
            val summary = client.finishReceiving(offer = pairingId)
            vm.uiState.update { current ->
                current.copy(
                    migrationReceiveCode = null,
                    migrationQrPayload = null,
                    migrationExpiresAt = null,
                    migrationBusy = false,
                    migrationMessage = "Migration complete: ${summary.sources} sources, ${summary.profiles} profiles, " +
                        "${summary.lists} lists, and ${summary.watchProgress} viewing records.",
                )
            }
        } catch (error: Exception) {
            // Cancellation is rethrown without updating uiState, so the busy flag and the pairing
            // code stay as they were.
            if (error is CancellationException) throw error
            vm.uiState.update { current ->
                current.copy(
                    migrationReceiveCode = null,
                    migrationQrPayload = null,
                    migrationExpiresAt = null,
                    migrationBusy = false,
                    migrationMessage = error.message ?: "Migration failed.",
                )
            }
        }
    }
}
