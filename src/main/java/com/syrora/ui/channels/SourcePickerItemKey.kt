/*
 * Turns a list index into an item key by applying key to the source at that index in items.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.ChannelGroupSourceEntity

private class SourcePickerItemKey(
            val key: (ChannelGroupSourceEntity) -> Any?,
            val items: List<ChannelGroupSourceEntity>
        ) : (Int) -> Any? {
            override fun invoke(index: Int): Any? = key(items[index])
        }
