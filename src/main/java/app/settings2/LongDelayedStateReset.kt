/*
 * Clears a shown entitlement message after four seconds; does nothing if no message is present
 * when run begins.
 */
package app.settings2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.State

class LongDelayedStateReset(
    private val state: AccountViewModel,
    private val stateHolder: State<SettingsUiState>,
) {
    suspend fun run() {
        if (stateHolder.value.entitlementMessage == null) return
        delay(4_000)
        state.uiState.update { it.copy(entitlementMessage = null) }
    }
}
