/*
 * Turns a list index into a content type by applying contentType to the source at that index in
 * items.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.ChannelGroupSourceEntity

private class SourcePickerItemContentType(
            val contentType: (ChannelGroupSourceEntity) -> Any?,
            val items: List<ChannelGroupSourceEntity>
        ) : (Int) -> Any? {
            override fun invoke(index: Int): Any? = contentType(items[index])
        }
