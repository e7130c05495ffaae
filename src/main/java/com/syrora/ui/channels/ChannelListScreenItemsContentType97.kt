/*
 * Maps a list index to the content type of the ChannelGroupWithSources stored there, delegating
 * the choice to contentType.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelGroupWithSources

class ChannelListScreenItemsContentType97(
  private val contentType: Function1<ChannelGroupWithSources, Any?>,
  private val items: List<ChannelGroupWithSources>,
) : Function1<Int, Any?> {
  override fun invoke(p1: Int): Any? = contentType.invoke(items.get(p1))
}
