/*
 * Maps any input to null; no argument can change the result.
 */
package com.syrora.ui.channels

object ChannelOptionsDialogItemsKeyDefault : Function1<Any?, Nothing?> {
  override fun invoke(it: Any?) = null
}
