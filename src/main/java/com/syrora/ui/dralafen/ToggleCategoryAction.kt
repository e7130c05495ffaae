/*
 * A function object that toggles one fixed category in the view model each time it is invoked.
 */
package com.syrora.ui.dralafen

private class ToggleCategoryAction(
    val viewModel: DralaFenViewModel,
    val category: String
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleCategory(category)
    }
}
