/*
 * Returns the repository's VOD items for the playlist and the given id list.
 */
package app.home

suspend fun saveOrderJob(viewModel: HomeViewModel, playlistId: String, idKey: ArrayList<String>) =
  viewModel.repository.getVodByIds(playlistId, idKey)
