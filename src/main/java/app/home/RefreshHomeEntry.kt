/*
 * Runs one home-screen load: marks the request active, times the section build under a label that
 * depends on coldStart, and clears coldStart only after a successful build.
 */
package app.home

import app.diagnostics.PerfTracer
import java.util.concurrent.CancellationException

suspend fun AppViewModel.refreshHomeEntry(
    key: HomeLoadRequest,
    playlist: String,
    source: String,
    main: List<Long>,
    tail: List<Long>,
) {
    pendingLoadRequest = null
    activeLoadRequest = key
    val label = if (coldStart) "Home cold entry" else "Home refresh entry"
    PerfTracer.start(label)
    try {
        buildHomeSections(playlist, source, main, tail)
        val state = _uiState.value
        PerfTracer.finish(label, "playlist=$playlist, live=${state.liveFavorites.size}, vod=${state.movieFavorites.size + state.seriesFavorites.size}")
        coldStart = false
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Keep the selected playlist even when loading fails
        _uiState.value = _uiState.value.copy(playlistId = playlist)
    } finally {
        // Clears the marker only if a newer request has not replaced it meanwhile.
        if (activeLoadRequest == key) activeLoadRequest = null
    }
}
