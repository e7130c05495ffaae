/*
 * Draws a full-width button that, when clicked, scrolls the list back to its first item and then
 * moves focus to the save-and-import control. The work runs in the scope the caller passes in, so
 * it is tied to that scope's lifetime.
 */
package com.syrora.ui.dralafen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.syrora.ui.components.requestFocusSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun DralaFenBackToTop(
    scope: CoroutineScope,
    listState: LazyListState,
    saveImportFocusRequester: FocusRequester
) {
    OutlinedButton(
        onClick = {
            scope.launch {
                // animateScrollToItem suspends until the scroll ends, so the focus request only
                // runs after the first item is back in place.
                listState.animateScrollToItem(0)
                requestFocusSafely(saveImportFocusRequester)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .libraryFocusBorder()
    ) {
        Text("Scroll to top")
    }
}
