/*
 * Clears the previous share outcome in uiState, saves the report at path on the repository's
 * ioDispatcher, then shares the result on Main.
 */
package app.diagnostics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun exportCrashReport(
    repository: SupportReportManager,
    path: String
) {
    val statelow = repository.uiState
    statelow.update { it.copy(shareError = null, shareResult = null) }
    try {
        val result = withContext(repository.ioDispatcher) {
            saveToFile(
                repository,
                path,
            )
        }
        withContext(Dispatchers.Main) {
            shareExportedReport(
                repository,
                result,
            )
        }
    } catch (e: Exception) {
        // An Exception from either saving or sharing is recorded as shareError.
        statelow.update {
            it.copy(shareError = "Export failed: ${e.message}")
        }
    }
}
