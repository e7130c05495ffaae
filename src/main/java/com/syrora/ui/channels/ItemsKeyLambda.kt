/*
 * Same index-to-item adapter, but it produces non-null keys from the key function it holds.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.PlaylistEntity

class ItemsKeyLambda(private val key: (PlaylistEntity) -> Any, private val items: List<PlaylistEntity>) :
        (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
