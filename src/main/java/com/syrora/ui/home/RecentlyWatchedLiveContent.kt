/*
 * Renders the recently watched live channels as a plain column of LiveChannelBar rows, with no
 * section title or lazy scope of its own. It builds the same play, select and focus callbacks as
 * the favorites row, but takes recentlyWatchedLive as the zapping list and uses the "recent-live:"
 * key prefix.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.syrora.data.db.model.ChannelBrowserItem

internal class RecentlyWatchedLiveContent(
    private val state: State<HomeUiState>,
    private val onPlayChannel: (ChannelBrowserItem, List<String>) -> Unit,
    private val viewModel: HomeViewModel,
    private val action: MutableState<HomeAction?>,
    private val focusRequesters: MutableMap<String, FocusRequester>,
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The "recent-live:" prefix keeps these focus keys apart from the favorites' "live:"
            // keys, so a channel shown in both lists gets two requesters.
            state.value.recentlyWatchedLive.forEach { item ->
                val info = state.value.recentlyWatchedPrograms[item.group.groupId]
                // Plays the channel with all playable recent channels as the zapping list
                val playChannel = remember(onPlayChannel, item, state) {
                    {
                        // The list is read from current state when pressed, and channels with no
                        // playableChannelId are left out of it.
                        onPlayChannel(item, state.value.recentlyWatchedLive.mapNotNull { it.playableChannelId })
                    }
                }
                val openChannel = remember(item) {
                    { action.value = HomeAction.Channel(item) }
                }
                // This key must stay identical to the one passed to rememberFocusedCard below.
                val focusRequester = focusRequesterFor(focusRequesters, "recent-live:${item.group.groupId}")
                val focused = remember(viewModel, item) {
                    { viewModel.rememberFocusedCard("recent-live:${item.group.groupId}") }
                }
                LiveChannelBar(
                    item = item,
                    program = info,
                    onPlay = playChannel,
                    onSelect = openChannel,
                    focusRequester = focusRequester,
                    onFocused = focused,
                )
            }
        }
    }
}
