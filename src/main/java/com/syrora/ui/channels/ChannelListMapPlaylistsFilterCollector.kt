/*
 * Forwards each upstream playlist list, keeping only playlists whose source type supports live
 * channels; an empty result is still emitted.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.flow.FlowCollector

class ChannelListMapPlaylistsFilterCollector(private val downstream: FlowCollector<List<PlaylistEntity>>) : FlowCollector<List<PlaylistEntity>> {
    override suspend fun emit(value: List<PlaylistEntity>) {
        downstream.emit(value.filter { it.sourceType.supportsLiveChannels })
    }
}
