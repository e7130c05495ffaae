/*
 * Sets the pending home action to a Vod for this entry; non-Vod content throws on the cast.
 */
package com.syrora.ui.home

import androidx.compose.runtime.MutableState
import com.syrora.data.repository.UserListContent

class SelectVod(
  private val content: UserListContent,
  private val actionState: MutableState<HomeAction?>,
) : () -> Unit {
  override fun invoke() {
    actionState.value = HomeAction.Vod((content as UserListContent.Vod).item)
  }
}
