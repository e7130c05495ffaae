package app.settings2

import app.migration.MigrationSender
import kotlinx.coroutines.flow.update

/** Sends the encrypted migration data to the receiving TV and reports its progress. */
class MigrateData(
    private val viewModel: SettingsViewModel,
    private val migrationSender: MigrationSender,
    private val state: SettingsUiState,
) {
    /**
     * The pairing code and credential flag come from the state passed in at construction, not the
     * live uiState, so later edits are not sent.
     */
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(
                isMigrationSending = true,
                migrationMessage = "Encrypting migration data...",
            )
        }
        try {
            migrationSender.send(
                pairingCode = state.migrationPairingCode,
                includeSourceCredentials = state.migrationIncludeSourceLogins,
            )
            // The pairing code is cleared only on success. On failure it is kept so the send can
            // be retried.
            viewModel.uiState.update {
                it.copy(
                    isMigrationSending = false,
                    migrationPairingCode = "",
                    migrationMessage = "Migration sent securely. The receiving TV is importing it now.",
                )
            }
        } catch (error: Exception) {
            viewModel.uiState.update {
                it.copy(
                    isMigrationSending = false,
                    migrationMessage = error.message ?: "Migration failed.",
                )
            }
        }
    }
}
