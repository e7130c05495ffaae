/*
 * After 150 ms, clears the selection, but only if it still holds the same channel id.
 */
package app.ui.library

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ClearSelectionAfterDelay(channelId: Int, selectionState: MutableState<Int?>) {
    delay(150)
    if (selectionState.value == channelId) selectionState.value = null
}
