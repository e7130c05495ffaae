/*
 * Loads recently watched rows for the playlist and profile. A null profile id or a null query
 * result gives an empty list.
 */
package app.home

suspend fun recentlyWatchedLoader(profileId: String?, viewModel: HomeViewModel, playlistId: String) =
  if (profileId == null) {
    emptyList()
  } else {
    viewModel.repository.database.browserRowDao().getRecentlyWatched(playlistId, profileId, false, 5) ?: emptyList()
  }
