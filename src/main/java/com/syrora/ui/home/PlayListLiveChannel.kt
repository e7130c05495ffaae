/*
 * Click action that plays a live channel; content must be UserListContent.Live or the cast throws.
 * The second argument holds the playable channel ids of the preview's live entries, skipping other
 * content and null ids.
 */
package com.syrora.ui.home

import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.repository.UserListContent
import com.syrora.data.repository.UserListPreview

class PlayListLiveChannel(
  private val onPlayChannel: (ChannelBrowserItem, List<String>) -> Unit,
  private val content: UserListContent,
  private val preview: UserListPreview,
) : () -> Unit {
  override fun invoke() {
    onPlayChannel(
      (content as UserListContent.Live).item,
      preview.items.mapNotNull { (it as? UserListContent.Live)?.item?.playableChannelId },
    )
  }
}
