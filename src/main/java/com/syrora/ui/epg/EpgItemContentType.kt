/*
 * Turns a per-channel content-type function into a per-index one by reading items[index].
 */
package com.syrora.ui.epg

import com.syrora.data.db.entity.ChannelEntity

class EpgItemContentType(
    private val contentType: (ChannelEntity) -> Any?,
    private val items: List<ChannelEntity>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
