/*
 * Shared FlowCollector whose caseIndex decides how each emitted value is cast and applied to
 * ChannelListViewModel: reloading channels, choosing a playlist, setting favorite ids, saving
 * scroll positions, growing the channel limit, or restoring the last played channel. Each case
 * casts value to the type its source flow emits, so pairing a caseIndex with the wrong flow throws
 * ClassCastException.
 */
package app.ui.channels

import app.ui.selection.selectionOf
import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class Collector(
    private val viewModel: ChannelListViewModel,
    private val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Only the cast is checked; the pair's contents are ignored and the selection is
                // read again from uiState.
                value as Pair<*, *>
                val selection = selectionOf(viewModel.uiState.value)
                val categoryId = selection.categoryId
                // A null or any other category id leaves channels as they are; for -4,
                // invalidateChannels runs before loadChannels.
                if (categoryId != null && categoryId == -4L) {
                    viewModel.invalidateChannels()
                    viewModel.loadChannels(selection)
                }
            }
            1 -> {
                val selection = value as ChannelSelection
                viewModel.loadChannels(selection)
            }
            2 -> {
                val list = value as List<*>
                val currentId = viewModel.uiState.value.playlistId
                // An empty list changes nothing.
                if (list.isNotEmpty()) {
                    // Keep the current playlist while it is still in the list.
                    if (list.any { (it as PlaylistEntity).playlistId == currentId }) {
                        return
                    }
                    // The fallback is the stored last id if it is in the list, else the first
                    // entry. For example, with current id 7 missing and list [2, 3], a last id of
                    // 3 gives selectPlaylist(3) and a last id of 9 gives 2.
                    val lastId = viewModel.preferences.getLastPlaylistId()
                    val entity = list.firstOrNull { (it as PlaylistEntity).playlistId == lastId } as PlaylistEntity?
                    val playlistId = entity?.playlistId ?: (list.first() as PlaylistEntity).playlistId
                    viewModel.selectPlaylist(playlistId)
                }
            }
            3 -> {
                val pair = value as Pair<*, *>
                val catIds = pair.first as String?
                val chIds = pair.second as String?
                val ids = if (catIds != null) {
                    viewModel.preferences.parseFavoriteIds(catIds, chIds)
                } else {
                    null
                }
                val defaultValue = ids ?: emptySet()
                viewModel.uiState.update { it.copy(favoriteIds = defaultValue) }
            }
            4 -> {
                val pair = value as Pair<*, *>
                val index = (pair.first as Number).toInt()
                val offset = (pair.second as Number).toInt()
                viewModel.savedState.set("catScrollIndex", index)
                viewModel.savedState.set("catScrollOffset", offset)
            }
            5 -> {
                val pair = value as Pair<*, *>
                val index = (pair.first as Number).toInt()
                val offset = (pair.second as Number).toInt()
                viewModel.savedState.set("chScrollIndex", index)
                viewModel.savedState.set("chScrollOffset", offset)
            }
            6 -> {
                val number = value as Int?
                if (number != null) {
                    val index = number.toInt()
                    // The limit doesn't grow while syncState reports loading.
                    if (!viewModel.syncState.value.isLoading) {
                        var size = viewModel.channels.value.size
                        // For example, with limit 250 and 250 channels, an index of 210 or more
                        // raises the limit to 500. A list shorter than the limit, or an empty one,
                        // never grows it.
                        if (size >= viewModel.uiState.value.channelLimit && size > 0) {
                            // Raise the limit by 250 once the index is within 40 items of the end.
                            size -= 40
                            if (index >= size) {
                                viewModel.uiState.update { it.copy(channelLimit = it.channelLimit + 250) }
                            }
                        }
                    }
                }
            }
            else -> saveLastPlayedChannel(value as String?)
        }
    }

    /**
     * Reached for every caseIndex outside 0–6. A null code does nothing; otherwise the channel is
     * restored and lastPlayedChannelId is then cleared to null.
     */
    suspend fun saveLastPlayedChannel(code: String?) {
        if (code != null) {
            viewModel.restoreChannel(code)
            viewModel.savedState.set("lastPlayedChannelId", null)
        }
    }
}
