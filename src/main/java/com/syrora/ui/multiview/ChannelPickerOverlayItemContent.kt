/*
 * Renders one row of the channel picker's lazy list by index. A SectionHeader becomes a bold small
 * title, and a ChannelItem becomes a ChannelPickerItem that is marked locked when its channel id
 * is in lockedChannelIds. Clicking a channel row passes only the channel id to onSelect. The focus
 * requester goes to a channel row only when it sits at index 0, so a header at index 0 means no
 * row gets it.
 */
package com.syrora.ui.multiview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ChannelPickerOverlayItemContent(
    private val items: List<PickerListItem>,
    private val lockedChannelIds: Set<String>,
    private val firstItemFocusRequester: FocusRequester,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (val item = items[index]) {
            is SectionHeader -> {
                // Headers after the first get 12dp of top padding to separate sections, and the
                // header at index 0 gets none; for example, a header at index 3 is padded 12dp.
                Text(
                    text = item.title,
                    modifier = Modifier.padding(start = 8.dp, top = if (index > 0) 12.dp else 0.dp, bottom = 4.dp),
                    color = Color(0xFF448AFF),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            is ChannelItem -> {
                val isLocked = item.channel.id in lockedChannelIds
                ChannelPickerItem(
                    channel      = item.channel,
                    playlistName = item.playlistName,
                    isLocked     = isLocked,
                    focusRequester = if (index == 0) firstItemFocusRequester else null,
                    onClick      = { onSelect(item.channel.id) },
                )
            }
        }
    }
}
