package com.syrora.ui.talbemex

internal class TalbeMexRefresh2(
    private val viewModel: TalbeMexViewModel
) : () -> Unit {
    /**
     * Behaves like TalbeMexRefresh: each call triggers one refresh.
     */
    override fun invoke() {
        viewModel.refresh()
    }
}
