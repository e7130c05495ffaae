/*
 * Raises a loading flag for a selected category whose item list is still empty, then lowers it
 * after 45 seconds. In every other case the flag is cleared.
 */
package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.delayedLoadingFlag(
    selectedCategoryKey: String?,
    uiState: State<ChannelListUiState>,
    groups: State<List<BrowserItem>>,
    selectedCategoryLoading: MutableState<Boolean>
) {
    if (selectedCategoryKey != null &&
        uiState.value.browserCategorySelected &&
        groups.value.isEmpty()
    ) {
        selectedCategoryLoading.value = true
        // If this coroutine is cancelled while waiting, the flag stays true.
        delay(45000)
        selectedCategoryLoading.value = false
    } else {
        selectedCategoryLoading.value = false
    }
}
