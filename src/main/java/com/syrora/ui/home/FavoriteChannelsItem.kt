/*
 * Renders the favorite live channels as a titled home section, one LiveChannelBar per entry in
 * liveFavorites. Each bar gets a play callback carrying the favorites as the zapping list, a
 * select callback that writes a HomeAction into the shared action state, and a focus requester and
 * focus callback that share one "live:" group key.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.syrora.data.db.model.ChannelBrowserItem

internal class FavoriteChannelsItem(
    private val state: State<HomeUiState>,
    private val onPlayChannel: (ChannelBrowserItem, List<String>) -> Unit,
    private val viewModel: HomeViewModel,
    private val action: MutableState<HomeAction?>,
    private val focusRequesters: MutableMap<String, FocusRequester>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            HomeSection(
                title = "Favorite Channels",
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Program info is looked up by group id and is null when livePrograms has no
                    // entry for that group.
                    state.value.liveFavorites.forEach { item ->
                        val info = state.value.livePrograms[item.group.groupId]
                        // Plays the channel with all playable favorites as the zapping list
                        val playChannel = remember(onPlayChannel, item, state) {
                            {
                                // The list is built from state.value at click time, not at
                                // composition, and entries with a null playableChannelId are
                                // dropped, so three favorites with one unplayable give a two-item
                                // list.
                                onPlayChannel(item, state.value.liveFavorites.mapNotNull { it.playableChannelId })
                            }
                        }
                        val openChannel = remember(item) {
                            { action.value = HomeAction.Channel(item) }
                        }
                        // This key must match the one passed to rememberFocusedCard below; two
                        // favorites with the same group id would share one requester.
                        val focusRequester = focusRequesterFor(focusRequesters, "live:${item.group.groupId}")
                        val focused = remember(viewModel, item) {
                            { viewModel.rememberFocusedCard("live:${item.group.groupId}") }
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
    }
}
