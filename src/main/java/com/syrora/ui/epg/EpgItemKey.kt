/*
 * Turns a per-channel key function into an index-based lookup over items.
 */
package com.syrora.ui.epg

import com.syrora.data.db.entity.ChannelEntity

class EpgItemKey(
    private val key: (ChannelEntity) -> Any,
    private val items: List<ChannelEntity>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key.invoke(items[index])
}
