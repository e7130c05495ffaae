/*
 * Turns an index into a content type by reading items at p1 and handing that WatchProgressEntity
 * to contentType.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.WatchProgressEntity

class ChannelListScreenItemsContentType89(
  private val contentType: Function1<WatchProgressEntity, Any?>,
  private val items: List<WatchProgressEntity>,
) : Function1<Int, Any?> {
  override fun invoke(p1: Int): Any? = contentType.invoke(items.get(p1))
}
