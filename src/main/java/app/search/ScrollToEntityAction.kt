/*
 * Scrolls a lazy list to the first entity whose J0_2.l0 value for the given prefix equals itemId,
 * waits a frame, then requests focus.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.google.android.gms.internal.play_billing.J0_2
import com.syrora.data.db.entity.VodItemEntity

internal suspend fun ScrollToEntityAction(
    entities: List<VodItemEntity>,
    listState: LazyListState,
    keyPrefix: String,
    itemId: String,
    focusRequester: FocusRequester
) {
    val entityIndex = entities.indexOfFirst { J0_2.l0(keyPrefix, it) == itemId }
    // An index of -1 means no match, so nothing scrolls and focus stays where it is.
    if (entityIndex >= 0) {
        listState.scrollToItem(entityIndex)
        // wait one frame so the scrolled-to item is laid out before focusing
        withFrameNanos { }
        // runCatching drops any exception thrown by requestFocus.
        runCatching { focusRequester.requestFocus() }
    }
}
