/*
 * Returns the repository's user-list entries for the given playlist and item id.
 */
package app.home

suspend fun itemLookup(viewModel: HomeViewModel, playlistId: String, itemId: String) =
  viewModel.repository.loadUserListEntries(playlistId, itemId)
