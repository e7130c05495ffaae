/*
 * Adds one lazy-list item per live channel result, each drawn by SearchResultRow. A single "live_"
 * plus group id string serves three roles: the list item key, the row's focus key, and the test
 * for which row gets returnFocusRequester. Only the row whose key equals focusedResultKey receives
 * the requester; every other row gets null. Click and long press pass the channel item to the
 * caller's callbacks.
 */
package com.syrora.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem

internal fun LazyListScope.SearchResultLiveRow(
    results: List<ChannelBrowserItem>,
    returnFocusRequester: FocusRequester?,
    onResultFocused: (String) -> Unit,
    onPlayLive: (ChannelBrowserItem) -> Unit,
    onLongPressLive: (ChannelBrowserItem) -> Unit,
    focusedResultKey: String?,
) {
    // Compose requires list keys to be unique, so two results with the same groupId in one list
    // would collide here.
    items(results, key ={
        "live_${it.group.groupId}"
    })
        { item ->
            val key = "live_${item.group.groupId}"
            SearchResultRow(
                title = item.displayName,
                subtitle = buildString {
                    append("Live channel")
                    // A badge of "HD" gives "Live channel  /  HD", while a blank badge leaves just
                    // "Live channel".
                    if (item.qualityBadge.isNotBlank()) append("  /  ${item.qualityBadge}")
                },
                badge = when {
                    // Hidden is checked first, so a channel that is both hidden and a favorite
                    // shows "Hidden".
                    item.group.isHidden -> "Hidden"
                    item.group.isFavorite -> "Favorite"
                    else -> null
                },
                logoUrl = item.group.logoUrl,
                contentDescription = item.displayName,
                focusKey = key,
                returnFocusRequester = returnFocusRequester.takeIf { focusedResultKey == key },
                onResultFocused = onResultFocused,
                onClick = remember(onPlayLive, item) { { onPlayLive(item) } },
                onLongPress = remember(onLongPressLive, item) { { onLongPressLive(item) } }
            )
        }
}
