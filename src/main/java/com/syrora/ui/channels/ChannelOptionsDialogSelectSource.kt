/*
 * A no-argument callback bound to one source: invoking it passes that stored
 * ChannelGroupSourceEntity to onSelectSource.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.ChannelGroupSourceEntity

internal class ChannelOptionsDialogSelectSource(
  private val onSelectSource: Function1<ChannelGroupSourceEntity, Unit>,
  private val source: ChannelGroupSourceEntity,
) : Function0<Unit> {
  override fun invoke() {
    onSelectSource(source)
  }
}
