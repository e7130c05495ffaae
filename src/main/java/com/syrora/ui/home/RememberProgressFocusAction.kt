/*
 * This callback asks the view model to remember the focused card under the key "progress:"
 * followed by the entry's itemId.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.WatchProgressEntity

private class RememberProgressFocusAction(
    private val viewModel: HomeViewModel,
    private val progress: WatchProgressEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.rememberFocusedCard("progress:${progress.itemId}")
    }
}
