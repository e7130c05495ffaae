/*
 * Loads the schedule into the container's state flow in two steps. It first publishes merged
 * events as game channels with loading flags, then replaces them with channels matched to the
 * playlist. The playlist is the saved selection, or the repository's first one when that is null
 * or blank.
 */
package app.norberex

import app.talbemex.ChannelCollector
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadScheduleTask(private val container: AppContainer) {
    suspend fun run() {
        val state = container.stateFlow
        try {
            val playlistId = container.settings.selectedPlaylistId()
                ?.takeUnless { playListId2 -> playListId2.isBlank() }
                ?: container.repository.getFirstPlaylistId()
            val events = withContext(Dispatchers.IO) {
                MergeDuplicateGamesTask(container).run()
            }
            // These first channels get an empty list; the matched channels replace them below.
            val channels = events.map { event -> container.toGameChannel(event, emptyList()) }
            val fetcher = container.scheduleFetcher
            state.value = TalbeMexUiState(enabled = true, isMatchingChannels = playlistId != null && events.isNotEmpty(), isLoading = playlistId != null && events.isNotEmpty(), fromCache = fetcher.fromCache, isStale = fetcher.isStale, isPartial = fetcher.isPartial, events = channels, lastUpdatedAt = fetcher.lastFetchedAt, selectedPlaylistId = playlistId)
            // Without a playlist or events, the first state, with both loading flags false, is
            // final.
            if (playlistId == null || events.isEmpty()) return
            val matched = container.loadGameChannels(playlistId, events, ChannelCollector(container))
            state.update { talbeMexUiState -> talbeMexUiState.copy(isLoading = false, matchedEventCount = matched.size, events = matched, lastUpdatedAt = container.scheduleFetcher.lastFetchedAt) }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so it is never shown as a load error.
            throw ex
        } catch (error: Throwable) {
            state.value = state.value.copy(isMatchingChannels = false, isLoading = false, error = if (error is IOException) error.message else "Game Night could not load today's schedule", events = emptyList())
        }
    }
}
