/*
 * Looks up the ChannelGroupWithSources at index p1 and returns whatever non-null key the key
 * function gives it.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelGroupWithSources

class ChannelListScreenItemsKey97(
  private val key: Function1<ChannelGroupWithSources, Any>,
  private val items: List<ChannelGroupWithSources>,
) : Function1<Int, Any> {
  override fun invoke(p1: Int): Any = key.invoke(items.get(p1))
}
