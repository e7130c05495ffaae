/*
 * Adapts the view model's tab selection to a function taking a VodTab.
 */
package com.syrora.ui.vod

import app.vod.VodTab

private class VodTabSelector(
    private val viewModel: VodViewModel
) : (VodTab) -> Unit {
    override fun invoke(tab: VodTab) = viewModel.selectTab(tab)
}
