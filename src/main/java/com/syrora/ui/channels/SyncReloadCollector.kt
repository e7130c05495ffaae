/*
 * Reloads browser items when a sync run reaches the complete phase, keeping the last handled run
 * in a shared holder.
 */
package com.syrora.ui.channels

import com.syrora.data.sync.SyncPhase
import com.syrora.data.sync.SyncState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SyncReloadCollector(
    private val lastReloadGen: Ref.LongRef,
    private val viewModel: ChannelListViewModel,
) : FlowCollector<SyncState> {
    override suspend fun emit(state: SyncState) {
        if (state.phase != SyncPhase.COMPLETE) return

        // Reload only once per completed sync run
        val gen = state.runId?.hashCode()?.toLong() ?: -1L
        if (gen == lastReloadGen.element) return

        lastReloadGen.element = gen
        // The request is built from the state after the 300 ms pause; if it has no playlist id,
        // nothing reloads.
        delay(300)
        val request = viewModel._uiState.value.toBrowserRequest()
        val playlistId = request.playlistId ?: return
        viewModel.ensureBrowserRowsOnce(playlistId)
        viewModel.requestBrowserItems(request)
    }
}
