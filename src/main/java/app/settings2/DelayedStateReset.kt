/*
 * Clears a shown export message after three seconds; returns at once if none is shown when run
 * starts.
 */
package app.settings2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.State

class DelayedStateReset(
    private val state: AccountViewModel,
    private val stateHolder: State<SettingsUiState>,
) {
    suspend fun run() {
        if (stateHolder.value.exportMessage == null) return
        delay(3_000)
        state.uiState.update { it.copy(exportMessage = null) }
    }
}
