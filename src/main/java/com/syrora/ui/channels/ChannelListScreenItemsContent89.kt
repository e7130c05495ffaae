/*
 * Composes a single lazy-list entry as a ContinueWatchingCard for the WatchProgressEntity at the
 * given index. It first merges the caller's changed flags with fresh checks of scope and index,
 * and may skip the whole row. If not, it reuses a play callback stored in the slot table. It
 * replaces that callback with a new ChannelListScreen761111 only on first composition or when one
 * of its four captured inputs changed.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.CoroutineScope

class ChannelListScreenItemsContent89(
  private val items: List<WatchProgressEntity>,
  private val coroutineScope: CoroutineScope,
  private val viewModel: ChannelListViewModel,
  private val onPlayVod: Function5<String, String, String?, String?, String?, Unit>,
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
    // Bits under mask 6 belong to scope and bits under mask 48 to index; a fresh check runs only
    // when the caller left them clear.
    if ((changed and 6) == 0) {
      dirty = dirty or (if (composer.changed(scope)) 4 else 2)
    }
    if ((changed and 48) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    if ((dirty and 147) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
          traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
      }

      val entity = items.get(index)
      composer.startReplaceGroup(1270028409)
      composer.startReplaceGroup(-236122897)
      val invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel) or
        composer.changed(entity) or composer.changed(onPlayVod)
      var onPlay = composer.rememberedValue()
      // Composer.Empty means nothing is stored yet, so the first pass always builds the callback.
      if (invalid || onPlay === Composer.Empty)  {
        onPlay = ChannelListScreen761111(coroutineScope, viewModel, entity, onPlayVod)
        composer.updateRememberedValue(onPlay)
      }

      @Suppress("UNCHECKED_CAST")
      val onPlay1 = onPlay as Function0<Unit>
      composer.endReplaceGroup()

      ContinueWatchingCard(entity, onPlay1, composer, 0)
      composer.endReplaceGroup()
      if (isTraceInProgress()) {
          traceEventEnd()
      }
    }

  }
}
