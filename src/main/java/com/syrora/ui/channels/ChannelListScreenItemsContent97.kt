/*
 * Composes one lazy-list row for a ChannelGroupWithSources as a ChannelGroupRow wired to three
 * callbacks. After a skip test on scope and index, it reads the group at index. It then opens
 * three replace groups in fixed order, each caching one callback in the slot table: click, long
 * click and group click. The click callback also captures onPlayChannel and the two MutableState
 * holders, while the other two depend only on viewModel and the group.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.syrora.data.db.entity.LiveChannelEntity
import com.syrora.data.db.model.ChannelGroupWithSources

class ChannelListScreenItemsContent97(
  private val items: List<ChannelGroupWithSources>,
  private val viewModel: ChannelListViewModel,
  private val onPlayChannel: Function1<LiveChannelEntity, Unit>,
  private val pendingPlayChannelIdDelegate: MutableState<Long?>,
  private val showPinDialogDelegate: MutableState<Boolean>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
    // Skip recomposition when neither the item scope nor the index changed
    var dirty = changed
    if ((changed and 6) == 0) {
      dirty = dirty or (if (composer.changed(scope)) 4 else 2)
    }
    if ((changed and 48) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // Skipping needs dirty bits 2, 16 and 128 set and bit 1 clear; a changed index sets 32 instead
    // of 16 and forces the row to run.
    if ((dirty and 147) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
          traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
      }

      val sources = items.get(index)
      composer.startReplaceGroup(1271024160)
      composer.startReplaceGroup(-236091680)
      // changedInstance compares sources and viewModel by identity, while changed compares
      // onPlayChannel with equals; or keeps all three checks running so their slots stay aligned.
      val invalidClick = composer.changedInstance(sources) or composer.changedInstance(viewModel) or
        composer.changed(onPlayChannel)
      var onClick = composer.rememberedValue()
      if (invalidClick || onClick === Composer.Empty)  {
        onClick = ChannelListScreen771311(sources, viewModel, onPlayChannel, pendingPlayChannelIdDelegate, showPinDialogDelegate)
        composer.updateRememberedValue(onClick)
      }

      @Suppress("UNCHECKED_CAST")
      val onClick1 = onClick as Function0<Unit>
      composer.endReplaceGroup()
      // The three groups must open and close in this order on every pass, since each remembered
      // value is found by its position.
      composer.startReplaceGroup(-236074345)
      val invalidLongClick = composer.changedInstance(viewModel) or composer.changedInstance(sources)
      var onLongClick = composer.rememberedValue()
      if (invalidLongClick || onLongClick === Composer.Empty)  {
        onLongClick = ChannelListScreen771321(viewModel, sources)
        composer.updateRememberedValue(onLongClick)
      }

      @Suppress("UNCHECKED_CAST")
      val onLongClick1 = onLongClick as Function0<Unit>
      composer.endReplaceGroup()
      composer.startReplaceGroup(-236069382)
      val invalidGroupClick = composer.changedInstance(viewModel) or composer.changedInstance(sources)
      var onGroupClick = composer.rememberedValue()
      if (invalidGroupClick || onGroupClick === Composer.Empty)  {
        onGroupClick = ChannelListScreen771331(viewModel, sources)
        composer.updateRememberedValue(onGroupClick)
      }

      @Suppress("UNCHECKED_CAST")
      val onGroupClick1 = onGroupClick as Function0<Unit>
      composer.endReplaceGroup()
      // Passing 0 as the changed argument leaves ChannelGroupRow to compare its own parameters.
      ChannelGroupRow(sources, onClick1, onLongClick1, onGroupClick1, composer, 0)
      composer.endReplaceGroup()
      if (isTraceInProgress()) {
          traceEventEnd()
      }
    }

  }
}
