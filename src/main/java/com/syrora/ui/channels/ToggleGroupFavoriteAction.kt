/*
 * Flips a group's favorite flag by sending the view model its groupId and the negation of its
 * current isFavorite.
 */
package com.syrora.ui.channels

import com.syrora.data.db.model.ChannelGroupWithSources

private class ToggleGroupFavoriteAction(
    private val viewModel: ChannelListViewModel,
    private val group: ChannelGroupWithSources,
) : () -> Unit {
    override fun invoke() {
        viewModel.setGroupFavorite(group.group.groupId, !group.group.isFavorite)
    }
}
