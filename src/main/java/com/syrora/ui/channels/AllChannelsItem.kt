/*
 * Builds the "All Channels" entry of the channel category list as a lambda that a lazy list can
 * call on a LazyItemScope. invoke hands the constructor's selection state, focus requesters and
 * move callbacks to CategoryItem. Left goes to the channel list only when canMoveToChannels is
 * set, and Right goes to the rail. Down goes to a source whenever playlists is non-empty and
 * otherwise goes to the rail.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.ui.components.requestFocusSafely

private class AllChannelsItem(
    private val hasCategorySelection: Boolean,
    private val selectedCategoryId: Long?,
    private val onSelectCategory: (Long) -> Unit,
    private val firstItemFocusRequester: FocusRequester,
    private val canMoveToChannels: Boolean,
    private val onMoveToChannels: () -> Unit,
    private val onMoveToRail: () -> Unit,
    private val playlists: List<PlaylistEntity>,
    private val livePlaylists: List<PlaylistEntity>,
    private val selectedPlaylistId: String?,
    private val sourceFocusRequesters: Map<String, FocusRequester>,
    private val onPaneFocused: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val focusRequester = firstItemFocusRequester
        // The item shows as selected only when a category selection exists and that selection is
        // CATEGORY_ALL.
        CategoryItem(
            name = "All Channels",
            selected = hasCategorySelection && selectedCategoryId == CATEGORY_ALL,
            onClick = { onSelectCategory(CATEGORY_ALL) },
            focusRequester = focusRequester,
            onMoveLeft = {
                if (canMoveToChannels) {
                    // When canMoveToChannels is false, Left runs nothing.
                    onMoveToChannels()
                }
            },
            onMoveRight = onMoveToRail,
            // With sources present, move down to the selected (or first) source
            onMoveDown = if (playlists.isNotEmpty()) {
                {
                    // The selected live source wins and the first live source is the fallback:
                    // with livePlaylists [a, b], an id of "b" picks b, while a null id or one not
                    // in the list picks a.
                    val target =
                        livePlaylists.firstOrNull { it.playlistId == selectedPlaylistId }
                            ?: livePlaylists.firstOrNull()
                    // Nothing gains focus when livePlaylists is empty or the chosen id has no
                    // entry in sourceFocusRequesters, even though playlists is non-empty.
                    target?.let { sourceFocusRequesters[it.playlistId]?.requestFocusSafely() }
                }
            } else {
                // With no playlists, Down does the same as Right and goes to the rail.
                onMoveToRail
            },
            onFocused = onPaneFocused,
            testTagValue = "cat_all",
        )
    }
}
