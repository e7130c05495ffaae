/*
 * Draws one playlist chip in a lazy row, where the chip shows the entity at items[index]. A chip
 * counts as selected when its playlistId equals selectedPlaylistId. The selected chip carries
 * firstItemFocusRequester, a check icon and bold Gold text. Each chip keeps its own focus flag,
 * which draws a border and calls onPaneFocused when the chip gains focus. A Down key press calls
 * onMoveToCategories and consumes the event. ChipContent draws the inner row from the selection
 * flag.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syrora.data.db.entity.PlaylistEntity

/**
 * Playlist chip item for the top bar playlist list.
 * The selected chip receives the first-item focus requester.
 */
private class PlaylistChipItem(
    private val items: List<PlaylistEntity>,
    private val selectedPlaylistId: String,
    private val onSelectPlaylist: (String) -> Unit,
    private val firstItemFocusRequester: FocusRequester,
    private val onPaneFocused: () -> Unit,
    private val onMoveToCategories: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the lazy list must be sized from the same list.
        val entity = items[index]
        // Computed once here and passed down, so the icon, fill, colour and weight all agree for
        // this chip.
        val areEqual = entity.playlistId == selectedPlaylistId
        // Stays local to this item and is written only by onFocus below; it decides whether the
        // border is drawn.
        var isFocused by remember { mutableStateOf(false) }
        // Keyed on the callback and the entity, so a new click lambda is built only when either of
        // them changes.
        val onClick: () -> Unit = remember(onSelectPlaylist, entity) {
            { onSelectPlaylist(entity.playlistId) }
        }
        // Only the selected chip attaches firstItemFocusRequester. If no entity matches
        // selectedPlaylistId, no chip attaches it at all.
        val modifier = Modifier.then(
            if (entity.playlistId == selectedPlaylistId) {
                Modifier.focusRequester(firstItemFocusRequester)
            } else {
                Modifier
            },
        )
        // Keyed only on onPaneFocused, because the isFocused delegate it writes comes from the
        // same remembered state.
        val onFocus: (FocusState) -> Unit = remember(onPaneFocused) {
            { focusState ->
                isFocused = focusState.isFocused
                // Called each time the chip gains focus, never when it loses focus.
                if (focusState.isFocused) onPaneFocused()
            }
        }
        val focusedModifier = modifier.onFocusChanged(onFocus)
        // Only KeyDown of DirectionDown is matched, so the matching KeyUp and all other keys
        // return false and pass through.
        val onKey: (KeyEvent) -> Boolean = remember(onMoveToCategories) {
            { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                    onMoveToCategories()
                    // Returning true consumes the event, so default focus search does not also
                    // move focus down.
                    true
                } else {
                    false
                }
            }
        }
        Surface(
            onClick = onClick,
            modifier = focusedModifier
                .onPreviewKeyEvent(onKey)
                .then(
                    if (isFocused) {
                        // The border uses the same 8dp rounded shape as the chip background, so
                        // the outline follows its corners.
                        Modifier.border(2.dp, FOCUSED_BORDER, RoundedCornerShape(8.dp))
                    } else {
                        Modifier
                    },
                )
                .testTag("playlist_chip_" + entity.playlistId),
        ) {
            ChipContent(areEqual, entity)
        }
    }
}

@Composable
private fun ChipContent(areEqual: Boolean, entity: PlaylistEntity) {
    Row(
        modifier = Modifier
            .background(
                if (areEqual) Color(0xFF1C1C26) else Color(0xFF1A1A24),
                RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 12.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (areEqual) {
            // The icon is only decorative, so its null contentDescription leaves the label as the
            // only text.
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                tint = Gold,
                modifier = Modifier.size(10.dp),
            )
        }
        Text(
            text = entity.displayName,
            style = MaterialTheme.typography.labelSmall,
            color = if (areEqual) Gold else Color(0xFF8A8FA8),
            fontWeight = if (areEqual) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
