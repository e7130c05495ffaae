/*
 * Wraps a playlist flow so every emitted list passes through
 * ChannelListMapPlaylistsFilterCollector; each collect call collects the upstream anew.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.PlaylistEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelListMapPlaylistsFilter(private val upstream: Flow<List<PlaylistEntity>>) : Flow<List<PlaylistEntity>> {
    override suspend fun collect(collector: FlowCollector<List<PlaylistEntity>>) {
        upstream.collect(ChannelListMapPlaylistsFilterCollector(collector))
    }
}
