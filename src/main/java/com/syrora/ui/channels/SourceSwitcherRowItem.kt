/*
 * Builds a full-width row that holds one chip for the EPG filter, as a LazyItemScope lambda. The
 * chip's label and selected state follow showGuideOnlyChannels, and a click calls
 * onToggleGuideOnly. Its tab handlers move focus between the source chips and the first category
 * item. The source handlers pick the selected live playlist when it is present, then find its
 * requester in sourceFocusRequesters by playlistId.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.ui.components.requestFocusSafely

private class SourceSwitcherRowItem(
    private val showGuideOnlyChannels: Boolean,
    private val onToggleGuideOnly: () -> Unit,
    private val epgFocusRequester: FocusRequester,
    private val livePlaylists: List<PlaylistEntity>,
    private val selectedPlaylistId: String?,
    private val sourceFocusRequesters: Map<String, FocusRequester>,
    private val firstItemFocusRequester: FocusRequester,
    private val onPaneFocused: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The 8.dp bottom padding separates the row from the items below it.
        val fillMaxWidth = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
        Row(
            modifier = fillMaxWidth,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Tab Left falls back to the last live source and always returns true. Tab Down falls
            // back to the first live source. Tab Right focuses firstItemFocusRequester inside
            // runCatching, so an exception thrown by requestFocus is caught and does not
            // propagate.
            SourceSwitcherChip(
                label = if (showGuideOnlyChannels) "Guide Only" else "All EPG",
                selected = showGuideOnlyChannels,
                onClick = onToggleGuideOnly,
                focusRequester = epgFocusRequester,
                onTabLeft = {
                    // Focus the selected source, falling back to the last one
                    val target = livePlaylists.firstOrNull { it.playlistId == selectedPlaylistId }
                        ?: livePlaylists.lastOrNull()
                    target?.let { sourceFocusRequesters[it.playlistId]?.requestFocusSafely() }
                    true
                },
                onTabRight = {
                    runCatching { firstItemFocusRequester.requestFocus() }
                },
                onTabDown = {
                    val target = livePlaylists.firstOrNull { it.playlistId == selectedPlaylistId }
                        ?: livePlaylists.firstOrNull()
                    target?.let { sourceFocusRequesters[it.playlistId]?.requestFocusSafely() }
                },
                onFocused = onPaneFocused,
            )
        }
    }
}
