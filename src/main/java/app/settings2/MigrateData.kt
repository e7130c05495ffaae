/*
 * Sends migration data to a receiving TV through the pairing client, using the pairing code and
 * login option from the state snapshot passed in, and reports progress as messages in the view
 * model's UI state.
 */
package app.settings2

import device.pairing.PairingClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/** Sends the encrypted migration data to the receiving TV and reports its progress. */
class MigrateData(
    private val viewModel: AccountViewModel,
    private val migrationSender: PairingClient,
    private val state: SettingsUiState,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(
                migrationBusy = true,
                migrationMessage = "Encrypting migration data...",
            )
        }
        try {
            // Reads from the captured state, not the current uiState, so edits made after
            // construction are not used.
            migrationSender.completePairing(
                code = state.migrationPairingCode,
                includeApiKeys = state.migrationIncludeSourceLogins,
            )
            viewModel.uiState.update {
                it.copy(
                    migrationBusy = false,
                    migrationPairingCode = "",
                    migrationMessage = "Migration sent securely. The receiving TV is importing it now.",
                )
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of showing it as a migration
            // failure.
            if (error is CancellationException) throw error
            viewModel.uiState.update {
                it.copy(
                    migrationBusy = false,
                    migrationMessage = error.message ?: "Migration failed.",
                )
            }
        }
    }
}
