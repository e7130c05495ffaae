package app.lineup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class LoadLocalChannelsJob(
    private val state: RegionalLineupState,
    private val viewModel: LineupViewModel,
) {

    suspend operator fun invoke() {
        // Reset on success and on ordinary failure; a cancelled load rethrows and leaves it set.
        viewModel.mutableState.update { current -> current.copy(loading = true) }
        try {
            val merged = withContext(Dispatchers.IO) { MergeChannelsJob(state, viewModel)(this) }
            // alphabetical is read from the current state rather than the snapshot passed in.
            viewModel.mutableState.update { current ->
                current.copy(
                    rows    = if (current.alphabetical) merged.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.service.name }) else merged,
                    loading = false,
                )
            }
        } catch (error: CancellationException) {
            // Rethrown so cancellation propagates instead of being shown as a load error.
            throw error
        } catch (error: Exception) {
            viewModel.mutableState.update { current ->
                current.copy(
                    loading = false,
                    message = "Could not load local channels. Try again.",
                )
            }
        }
    }
}
