/*
 * Turns a per-item content-type function into an index-based one by looking up the item in the
 * list it holds.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.PlaylistEntity

class ItemsContentTypeLambda(private val contentType: (PlaylistEntity) -> Any?, private val items: List<PlaylistEntity>) :
        (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
