/*
 * Play handler that raises the shared loading flag, has the view model resolve the item's stream
 * URL, then lowers the flag and passes the URL on.
 */
package com.syrora.ui.collections

import androidx.compose.runtime.MutableState

internal class PlexItemPlayAction(
    private val viewModel: PlexCollectionsViewModel,
    private val item: CollectionItem,
    private val loading: MutableState<Boolean>,
    private val onPlayItem: (url: String, title: String, isSeries: Boolean) -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        loading.value = true
        viewModel.resolveStreamUrl(item) { url ->
            loading.value = false
            PlexItemPlayCallback(onPlayItem, item)(url)
        }
    }
}
