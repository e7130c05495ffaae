/*
 * Merges channel rows for the given state on the IO dispatcher and stores them in the view model's
 * state. Before the merge it updates the state through copy. On any failure other than
 * cancellation it stores an error message instead.
 */
package app.lineup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class LoadLocalChannelsJob(
    private val state: RegionalLineupState,
    private val viewModel: LineupViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update { current -> RegionalLineupState.copy(current as RegionalLineupState, false, null, null, null, null, null, true, null, null, null, false, 7932) }
        try {
            val merged = withContext(Dispatchers.IO) { MergeChannelsJob(state, viewModel)(this) }
            viewModel.mutableState.update { current ->
                current as RegionalLineupState
                RegionalLineupState.copy(current, false, null, null, null,
                    if (current.alphabetical) merged.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.service.name }) else merged,
                    null, false, null, null, null, false, 7868)
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that a cancelled load is not reported as a failure.
            throw error
        } catch (error: Exception) {
            // Any other exception from the merge or its repository calls ends here and leaves a
            // retry message in the state.
            viewModel.mutableState.update { current ->
                RegionalLineupState.copy(current as RegionalLineupState, false, null, null, null, null, null, false, "Could not load local channels. Try again.", null, null, false, 7420)
            }
        }
    }
}
