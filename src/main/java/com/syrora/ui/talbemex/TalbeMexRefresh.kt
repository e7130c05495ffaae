/*
 * Wraps the view model's refresh as a callback taking no arguments.
 */
package com.syrora.ui.talbemex

internal class TalbeMexRefresh(
    private val viewModel: TalbeMexViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
