/*
 * Serves as a lazy-list item-content function indexed by position. For a given index, it takes the
 * source at that position in items and renders a SourceRow. The row is marked preferred when the
 * source's channelId matches the group's preferredSourceId, and clicks are forwarded to
 * onSelectSource.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.db.model.ChannelGroupWithSources

private class SourcePickerItem(
            val items: List<ChannelGroupSourceEntity>,
            val group: ChannelGroupWithSources,
            val onSelectSource: (ChannelGroupSourceEntity) -> Unit
        ) : @Composable() (LazyItemScope.(Int) -> Unit) {
            @Composable
            override fun invoke(
                scope: LazyItemScope,
                index: Int,
            ) {
                // The index must lie within items. An index outside it throws
                // IndexOutOfBoundsException.
                val source = items[index]
                val isPreferred = source.channelId == group.group.preferredSourceId
                SourceRow(
                    source = source,
                    isPreferred = isPreferred,
                    onClick = { onSelectSource(source) }
                )
            }
        }
