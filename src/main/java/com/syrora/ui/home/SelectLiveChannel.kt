/*
 * Sets the pending home action to a Channel for this live entry; non-Live content throws on the
 * cast.
 */
package com.syrora.ui.home

import androidx.compose.runtime.MutableState
import com.syrora.data.repository.UserListContent

class SelectLiveChannel(
  private val content: UserListContent,
  private val actionState: MutableState<HomeAction?>,
) : () -> Unit {
  override fun invoke() {
    actionState.value = HomeAction.Channel((content as UserListContent.Live).item)
  }
}
