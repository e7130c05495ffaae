/*
 * Restores the home screen's list selection once profiles are loaded. It waits two frames, then
 * tries to resolve the selected list id against the list sources. If nothing is selected or
 * resolving throws, it resets the sync worker to 0, waits one more frame and calls the releaser.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.playlist.PlaylistMapper
import app.ui.home.getOrCreateEntry
import e0.p_2
import kotlinx.coroutines.CoroutineScope
import w.x_2

internal class ListsSyncWorker(
    private val syncWorker: x_2,
    private val profileState: MutableState<HomeUiState>,
    private val selectedListState: MutableState<String?>,
    private val listSources: Map<String, Any>,
    private val releaser: p_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val uiState = profileState.value
        // Nothing happens until profiles are marked loaded and at least one profile exists.
        if (!uiState.profilesLoaded || uiState.profiles.isEmpty()) return
        val displayedListId = selectedListState.value
        if (displayedListId != null) {
            withFrameNanos(PlaylistMapper(25))
            withFrameNanos(PlaylistMapper(25))
            val result = runCatching {
                getOrCreateEntry(displayedListId, listSources).b()
            }
            // A successful lookup keeps the current selection and skips the reset below.
            if (result.isSuccess) return
        }
        // No selected list, or it could not be used: go back to the start.
        x_2.j(syncWorker, 0)
        withFrameNanos(PlaylistMapper(25))
        // Anything thrown by the releaser is caught and dropped, so it does not escape this job.
        runCatching {
            releaser.b()
        }
    }
}
