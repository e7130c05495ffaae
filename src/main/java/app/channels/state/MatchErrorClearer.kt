/*
 * Clears the match screen's message three seconds after it is called; it does nothing when no
 * message is set.
 */
package app.channels.state

import N.b0_2
import kotlinx.coroutines.flow.update

internal class MatchErrorClearer(
    private val matchViewModel: EpgMatchViewModel,
    private val stateStore: b0_2<EpgMatchUiState>,
) {
    suspend fun clear() {
        if (stateStore.value.message == null) {
            return
        }
        kotlinx.coroutines.delay(3_000)
        matchViewModel.mutableState.update { current ->
            current.copy(message = null)
        }
    }
}
