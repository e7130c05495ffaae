/*
 * Draws one entry of the item list on demand. It looks up the item for the given index and reuses
 * a play action kept in the composition, or builds a new one. It then renders the item row with
 * that action. Every action built here shares the same view model, play callback and loading flag,
 * so a play request from any row drives that one loading state.
 */
package com.syrora.ui.collections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class PlexItemsItemContent(
    private val items: List<CollectionItem>,
    private val viewModel: PlexCollectionsViewModel,
    private val onPlayItem: (url: String, title: String, isSeries: Boolean) -> Unit,
    private val loading: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$changed` = `$changed`
        sourceInformation(`$composer`, "C152@7074L22:LazyDsl.kt#428nma")
        // The composer is asked only when the caller left the scope bits (mask 6) empty: 4 records
        // a changed scope, 2 an unchanged one; the index bits (48) follow the same pattern.
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$composer`.changed(`$this$items`)) 4 else 2
        }
        if (`$changed` and 48 == 0) {
            `$changed` = `$changed` or if (`$composer`.changed(index)) 32 else 16
        }
        // For example, an unchanged scope and index give 2 or 16 = 18, which equals 146 under mask
        // 147 only if the caller also set 128 and left 1 clear.
        if (`$changed` and 147 == 146 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    `$changed`,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                )
            }
            val item: CollectionItem = items.get(index)
            `$composer`.startReplaceGroup(-1943646406)
            `$composer`.startReplaceGroup(214399773)
            // Rebuild the play action only when the view model, the item or the callback changes.
            val `invalid$iv`: Boolean =
                `$composer`.changedInstance(viewModel) or
                    `$composer`.changed(item) or
                    `$composer`.changed(onPlayItem)
            var `it$iv`: Any? = `$composer`.rememberedValue()
            // Empty means nothing is stored yet, as on this row's first composition.
            if (`invalid$iv` || `it$iv` === Composer.Companion.Empty) {
                val `value$iv`: Any =
                    PlexItemPlayAction(viewModel, item, loading, onPlayItem)
                `$composer`.updateRememberedValue(`value$iv`)
                `it$iv` = `value$iv`
            }
            `$composer`.endReplaceGroup()
            // An unchanged item keeps the same click lambda across recompositions.
            PlexCollectionItemRow(item, `it$iv` as () -> Unit, `$composer`, 0)
            `$composer`.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
