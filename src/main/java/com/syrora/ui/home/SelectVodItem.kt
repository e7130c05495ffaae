/*
 * Passes this entry's VOD item to the callback; content other than UserListContent.Vod throws on
 * the cast.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.repository.UserListContent

class SelectVodItem(
  private val onVodItem: (VodItemEntity) -> Unit,
  private val content: UserListContent,
) : () -> Unit {
  override fun invoke() {
    onVodItem((content as UserListContent.Vod).item)
  }
}
