/*
 * Returns the key for index p1 by applying key to items[p1]; the result cannot be null.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.WatchProgressEntity

class ChannelListScreenItemsKey85(
  private val key: Function1<WatchProgressEntity, Any>,
  private val items: List<WatchProgressEntity>,
) : Function1<Int, Any> {
  override fun invoke(p1: Int): Any = key.invoke(items.get(p1))
}
