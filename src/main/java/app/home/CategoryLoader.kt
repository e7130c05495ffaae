package app.home

import com.syrora.data.db.model.ChannelBrowserItem

// Returns the browser items of the first 12 favorite groups together with all favorite group ids.
suspend fun categoryLoader(categoryId: String?, viewModel: HomeViewModel, playlistId: String): Pair<List<ChannelBrowserItem>, Set<Long>> {
  // Favorite groups are refreshed only when a category id is given.
  if (categoryId != null) {
    viewModel.refreshFavoriteGroups(playlistId, categoryId)
  }

  val groupIds = viewModel.settings.getFavoriteIds(playlistId)
  // Only the first 12 favorite ids are loaded, in the order getFavoriteIds returns them.
  val visibleGroupIds = groupIds.take(12)
  val items = if (visibleGroupIds.isEmpty()) emptyList() else viewModel.repository.database.channelGroupDao().getBrowserItemsByGroupIds(visibleGroupIds)
  val itemsById = items.associateBy { it.group.groupId }

  // The second value holds every favorite id, not only the 12 that were loaded.
  return Pair(visibleGroupIds.mapNotNull { itemsById[it] }, groupIds)
}
