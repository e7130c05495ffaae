/*
 * Remembers the focused live card under a key made from the list id and the channel's group id, so
 * channels in one group share a key. Non-Live content makes the cast throw.
 */
package com.syrora.ui.home

import com.syrora.data.repository.UserListContent
import com.syrora.data.repository.UserListPreview

class RememberLiveChannel(
  private val viewModel: HomeViewModel,
  private val preview: UserListPreview,
  private val content: UserListContent,
) : () -> Unit {
  override fun invoke() {
    viewModel.rememberFocusedCard(
      "mylist:live:${preview.list.listId}:${(content as UserListContent.Live).item.group.groupId}",
    )
  }
}
