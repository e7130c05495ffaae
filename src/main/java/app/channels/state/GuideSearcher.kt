package app.channels.state

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class GuideSearcher(
    private val viewModel: EpgMatchViewModel,
    private val query: String,
    private val page: Int,
    private val groupName: String,
    private val channelId: String,
) {
    suspend fun search() {
        try {
            // The 150 ms wait lets a cancelled search stop before any query runs.
            kotlinx.coroutines.delay(150)
            val now = System.currentTimeMillis()
            // The query is capped at 128 characters and the window spans 7 days from now; page 3
            // gives offset 150, and a negative page gives 0.
            val results = viewModel.repository.database.epgChannelDao().search(
                playlistId = viewModel.playlistId,
                query = query.take(128),
                start = now,
                end = now + 7L * 86_400_000L,
                limit = 50,
                offset = (page * 50).coerceAtLeast(0),
                groupName = groupName,
            )
            update {
                // Results apply only if the channel, query and page still match, so a late search
                // cannot overwrite newer state.
                if (it.selectedChannel?.id == channelId && it.searchQuery == query && it.searchPage == page) {
                    it.copy(guideCandidates = results)
                } else {
                    it
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            update { it.copy(message = "Could not search guide catalogue. Refresh Guide and retry.") }
        }
    }

    private fun update(transform: (EpgMatchUiState) -> EpgMatchUiState) {
        viewModel.mutableState.update(transform)
    }
}
