/*
 * Writes a settings backup to the given URI and puts a success message, or a failure message with
 * the exception's text, into the owner's UI state.
 */
package app.settings2

import android.net.Uri
import kotlinx.coroutines.flow.update

class ExportSettingsLambda(
    private val owner: AccountViewModel,
    private val fileUri: Uri
) {
    suspend fun invoke() {
        try {
            owner.exportManager.exportBackup(fileUri)
            owner.uiState.update { it.copy(exportMessage = "Settings exported successfully") }
        } catch (e: Exception) {
            owner.uiState.update { it.copy(exportMessage = "Export failed: ${e.message}") }
        }
    }
}
