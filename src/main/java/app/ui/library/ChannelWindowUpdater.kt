/*
 * Builds the list of playable channel ids for playback and moves the index state to the selected
 * channel. A non-empty playbackMode list is used as is. Otherwise the filtered groups for
 * streamGroup are read once from the flow and cut to a window of at most 100 around the selected
 * channel. That window is published to playbackWindow and mapped to ids. The selected position is
 * then looked up in the window filtered the same way, so it lines up with the list given to ratio.
 */
package app.ui.library

import android.support.v4.media.session.PlaybackHelpers
import androidx.compose.runtime.MutableState
import com.syrora.data.db.model.ChannelGroupWithSources
import app.repository.PlaylistRepository
import kotlinx.coroutines.flow.first

class ChannelWindowUpdater(
    private val playbackMode: List<String>,
    private val id: String,
    private val timeoutFlow: PlaylistRepository,
    private val streamGroup: String,
    private val ratio: MutableState<List<String>>,
    private val indexState: CounterState,
    private val playbackWindow: MutableState<List<ChannelGroupWithSources>>
) {

    suspend fun update() {
        val resolvedPlaybackChannelIds = if (playbackMode.isNotEmpty()) {
            playbackMode.mapNotNull { it }
        } else {
            val rawGroups = timeoutFlow.database.channelGroupDao().observeFilteredGroups(
                group = streamGroup,
                search = null,
                limited = false,
            ).first()
            val groups = if (rawGroups.size > 100) {
                val selectedPlayableIndex = rawGroups.indexOfFirst { group ->
                    group.resolvePlayableChannelId() == id ||
                        group.sources.orEmpty().any { source -> source.channelId == id }
                }.takeIf { it >= 0 } ?: 0
                // For 300 groups with the match at 20, start is 0 and end is 100. With the match
                // at 280, start is capped at 200, so the window is 200 to 300. If nothing matches,
                // the window is centred on index 0.
                val playableWindowStart = (selectedPlayableIndex - 50)
                    .coerceAtLeast(0)
                    .coerceAtMost((rawGroups.size - 100).coerceAtLeast(0))
                val playableWindowEnd = (playableWindowStart + 100).coerceAtMost(rawGroups.size)
                rawGroups.subList(playableWindowStart, playableWindowEnd)
            } else {
                rawGroups
            }
            playbackWindow.value = groups
            groups.mapNotNull { group -> group.resolvePlayableChannelId() }
        }

        ratio.value = resolvedPlaybackChannelIds

        val selectedPlayableIndex = if (playbackMode.isNotEmpty()) {
            playbackMode.indexOf(id)
        } else {
            val activeWindow = playbackWindow.value.filter { group -> group.resolvePlayableChannelId() != null }
            activeWindow.indexOfFirst { group ->
                group.preferredChannel?.id == id ||
                    group.sources.orEmpty().any { source -> source.channelId == id }
            }
        }
        // An id that is not found gives -1 and leaves the index unchanged.
        if (selectedPlayableIndex >= 0) {
            PlaybackHelpers.setIndex(indexState, selectedPlayableIndex)
        }
    }
}
