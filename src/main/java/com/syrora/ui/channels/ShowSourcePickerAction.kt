/*
 * Click action that passes its channel group to the view model's selectGroupForSourcePicker.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelGroupWithSources

private class ShowSourcePickerAction(
    private val viewModel: ChannelListViewModel,
    private val group: ChannelGroupWithSources,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectGroupForSourcePicker(group)
    }
}
