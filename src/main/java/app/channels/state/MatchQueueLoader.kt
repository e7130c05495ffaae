/*
 * Loads one page of the EPG match queue plus match statistics for the playlist. It writes them
 * into the match view model's state together with the chosen selection and a has-more flag.
 * Failures other than cancellation become a retry message.
 */
package app.channels.state

import com.syrora.data.db.entity.ChannelEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class MatchQueueLoader(
    private val matchViewModel: EpgMatchViewModel,
    private val request: EpgMatchUiState,
) {
    suspend fun load() {
        update { EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, true, null, null, 14335) }
        try {
            // One row past the page size tells whether another page exists.
            val page = matchViewModel.repository.db.channelDao().getMatchQueue(
                playlistId = matchViewModel.playlistId,
                mode = request.activeFilter.name,
                limit = 151,
                offset = request.queuePage * 150,
                unsureScore = 0.70f,
                strongScore = 0.95f,
            )
            // Uses the same 0.70 and 0.95 thresholds as the queue, so the counts agree with its
            // rows.
            val stats = matchViewModel.repository.db.channelDao().getMatchStats(
                matchViewModel.playlistId,
                unsureScore = 0.70f,
                strongScore = 0.95f,
            )
            var pendingSelection: ChannelEntity? = null
            matchViewModel.initialQuery?.let { query ->
                pendingSelection = matchViewModel.repository.getChannel(query)
                    ?.takeIf { channel -> channel.playlistId == matchViewModel.playlistId }
                // Cleared after one use so later reloads keep the user's selection; a channel from
                // another playlist is ignored.
                matchViewModel.initialQuery = null
            }
            update { current ->
                val selection = pendingSelection ?: current.selectedChannel?.takeIf { channel -> page.any { it.id == channel.id } }
                // Page 2 reads offsets 300 to 450. Getting 151 rows means another page exists, and
                // only the first 150 are stored.
                EpgMatchUiState.`copy$default`(current, page.take(150), selection, stats, null, null, null, 0, false, 0, page.size > 150, false, null, null, 13304)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            update { EpgMatchUiState.`copy$default`(it, null, null, null, null, null, null, 0, false, 0, false, false, "Could not load matching queue. Retry.", null, 10239) }
        }
    }

    private fun update(transform: (EpgMatchUiState) -> EpgMatchUiState) {
        matchViewModel.mutableState.update(transform)
    }
}
