/*
 * Draws one channel row of a lazy list from the item at a given index. Its program is looked up in
 * programs by group id, and its callbacks are bound to that item through remembered action
 * objects. Selection and focus compare rows by group id, not by object identity.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import com.syrora.data.db.model.ChannelBrowserItem

class ChannelGroupsPaneItemContent(
    private val items: List<Any>,
    private val uniqueGroups: List<Any>,
    private val selectedChannel: ChannelBrowserItem?,
    private val programs: Map<Long, BrowserProgramInfo>,
    private val onChannelFocused: (ChannelBrowserItem) -> Unit,
    private val onPlayChannel: (ChannelBrowserItem) -> Unit,
    private val onLongPress: (ChannelBrowserItem) -> Unit,
    private val firstItemFocusRequester: FocusRequester,
    private val selectedItemFocusRequester: FocusRequester,
    private val onMoveToCategories: () -> Unit,
    private val onMoveToPreview: () -> Unit,
    private val onPaneFocused: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the item at this index is not a ChannelBrowserItem.
        val group = items[index] as ChannelBrowserItem
        // Each action is remembered, keyed on its callback and item, so a new one is built only
        // when either of them changes.
        ChannelRow(
            group = group,
            program = programs[group.group.groupId],
            isSelected = selectedChannel?.group?.groupId == group.group.groupId,
            remember(onChannelFocused, group) { ChannelFocusAction(onChannelFocused, group) },
            onClick = remember(onPlayChannel, group) { PlayChannelAction(onPlayChannel, group) },
            onLongClick = remember(onLongPress, group) { LongPressChannelAction(onLongPress, group) },
            focusRequester = when {
                (uniqueGroups.firstOrNull() as ChannelBrowserItem?)?.group?.groupId == group.group.groupId -> firstItemFocusRequester
                // This case is checked after the first-row case, so a row that is both first in
                // uniqueGroups and selected gets firstItemFocusRequester. Other selected rows get
                // selectedItemFocusRequester, and all remaining rows get none. If uniqueGroups is
                // empty, the first case never matches.
                selectedChannel?.group?.groupId == group.group.groupId -> selectedItemFocusRequester
                else -> null
            },
            onMoveLeft = onMoveToCategories,
            onMoveRight = onMoveToPreview,
            onFocused = onPaneFocused,
            modifier = Modifier.testTag("channel_row_" + group.group.groupId)
        )
    }
}
