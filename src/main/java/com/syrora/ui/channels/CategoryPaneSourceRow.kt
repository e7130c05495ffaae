/*
 * Renders a horizontal strip of pill buttons, one per live playlist, for choosing the selected
 * source. A pill shows as selected when its id equals selectedPlaylistId, and clicking it reports
 * that id through onSelectPlaylist. Focus is wired so the caller can target a pill through its
 * requester, the left key hands focus to the rail, and focusing any pill notifies the pane.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import com.syrora.data.db.entity.PlaylistEntity

private class CategoryPaneSourceRow(
    private val livePlaylists: List<PlaylistEntity>,
    private val selectedPlaylistId: String?,
    private val onSelectPlaylist: (String) -> Unit,
    private val sourceFocusRequesters: Map<String, FocusRequester>,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit,
    private val epgFocusRequester: FocusRequester?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keying items by playlistId ties each pill's state and focus to its playlist when the
            // list changes; lazy list keys must be unique, so duplicate ids are not allowed.
            items(
                items = livePlaylists,
                key = { it.playlistId },
            ) { p ->
                SourcePillButton(
                    label = p.name,
                    selected = p.playlistId == selectedPlaylistId,
                    onClick = { onSelectPlaylist(p.playlistId) },
                    modifier = Modifier
                        .then(
                            sourceFocusRequesters[p.playlistId]?.let { Modifier.focusRequester(it) }
                                ?: Modifier
                        )
                        .focusProperties { left = FocusRequester.Cancel }
                        .onPreviewKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown || event.key != Key.DirectionLeft) {
                                return@onPreviewKeyEvent false
                            }
                            onMoveToRail()
                            true
                        }
                        .onFocusChanged { fs ->
                            if (fs.isFocused) onPaneFocused()
                        },
                    testTag = if (p.playlistType == PlaylistEntity.Companion.XTREAM)
                        "xtream_source_${p.playlistId}"
                    else
                        "m3u_source_${p.playlistId}",
                )
            }
        }
    }
}
