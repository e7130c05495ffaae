/*
 * Produces the non-null key for index p1 from the ChannelGroupSourceEntity at that position in
 * items.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.ChannelGroupSourceEntity

class ChannelOptionsDialogItemsKey(
  private val key: Function1<ChannelGroupSourceEntity, Any>,
  private val items: List<ChannelGroupSourceEntity>,
) : Function1<Int, Any> {
  override fun invoke(p1: Int): Any = key.invoke(items.get(p1))
}
