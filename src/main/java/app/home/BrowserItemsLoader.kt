package app.home

import com.syrora.data.db.model.ChannelBrowserItem

// Loads the browser items of the first 12 groups, keeping the order of the given ids.
suspend fun browserItemsLoader(groupIds: Set<Long>, viewModel: HomeViewModel): List<ChannelBrowserItem> {
  val visibleGroupIds = groupIds.take(12)
  // At most 12 ids are queried, and an empty set skips the query.
  val items = if (visibleGroupIds.isEmpty()) emptyList() else viewModel.repository.database.channelGroupDao().getBrowserItemsByGroupIds(visibleGroupIds)
  val itemsById = items.associateBy { it.group.groupId }
  // Keeps the order of the given ids; ids without a returned item are dropped.
  return visibleGroupIds.mapNotNull { itemsById[it] }
}
