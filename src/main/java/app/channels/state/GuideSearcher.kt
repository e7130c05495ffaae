/*
 * Searches the guide catalogue for one page of guide channels and marks which ones have programs
 * in the next seven days. It stores them as candidates only if the request still matches the
 * current state.
 */
package app.channels.state

import app.download.EpgGuideCandidate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class GuideSearcher(
    private val viewModel: EpgMatchViewModel,
    private val query: String,
    private val page: Int,
    private val groupName: String?,
    private val channelId: String?,
) {
    suspend fun search() {
        try {
            // If the caller cancels during this wait, no query runs.
            kotlinx.coroutines.delay(150)
            val now = System.currentTimeMillis()
            // Fetches rows up to the end of the page, then drops earlier pages. Page 2 asks for
            // 150 rows and keeps rows 100 to 149. The query is cut to 128 characters.
            val guides = viewModel.repository.db.epgChannelDao().search(viewModel.playlistId, query.take(128), 50 + (page * 50).coerceAtLeast(0))
                .drop((page * 50).coerceAtLeast(0))
            val listed = viewModel.repository.db.programDao().getProgramsInWindow(viewModel.playlistId, guides.map { it.epgId }, now, now + 7L * 86_400_000L).map { it.epgId }.toSet()
            val results = guides.map { EpgGuideCandidate(it.epgId, it.displayName, it.fetchedAt, it.epgId in listed) }
            update {
                // Results for a changed channel, query or page are thrown away, so a slower, older
                // search cannot overwrite a newer one.
                if (it.selectedChannel?.id == channelId && it.searchQuery == query && it.searchPage == page) {
                    EpgMatchUiState.`copy$default`(it, null, null, null, null, null, results, 0, false, 0, false, false, null, null, 16351)
                } else {
                    it
                }
            }
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is not shown as a search error.
            throw error
        } catch (_: Exception) {
            update { EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, false, "Could not search guide catalogue. Refresh Guide and retry.", null, 12287) }
        }
    }

    private fun update(transform: (EpgMatchUiState) -> EpgMatchUiState) {
        viewModel.mutableState.update(transform)
    }
}
