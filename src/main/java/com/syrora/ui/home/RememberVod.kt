/*
 * Remembers the focused VOD card under a mylist:vod key made from the list id and the vod id.
 * Non-Vod content makes the cast throw.
 */
package com.syrora.ui.home

import com.syrora.data.repository.UserListContent
import com.syrora.data.repository.UserListPreview

class RememberVod(
  private val viewModel: HomeViewModel,
  private val preview: UserListPreview,
  private val content: UserListContent,
) : () -> Unit {
  override fun invoke() {
    viewModel.rememberFocusedCard(
      "mylist:vod:${preview.list.listId}:${(content as UserListContent.Vod).item.vodId}",
    )
  }
}
