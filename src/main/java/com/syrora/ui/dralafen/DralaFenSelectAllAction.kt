/*
 * Function object whose invoke calls the view model's selectAll.
 */
package com.syrora.ui.dralafen

internal class DralaFenSelectAllAction(
    private val viewModel: DralaFenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectAll()
    }
}
