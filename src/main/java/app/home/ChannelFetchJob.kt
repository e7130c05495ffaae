/*
 * Hands a ListAndRowsCoroutine for the given playlist to FlowUtils.runInTransaction on the
 * repository's database.
 */
package app.home

import app.io.closeable.FlowUtils
import app.repository.ListAndRowsCoroutine

suspend fun channelFetchJob(viewModel: HomeViewModel, playlistId: String) {
  val repository = viewModel.repository
  FlowUtils.runInTransaction(repository.database, ListAndRowsCoroutine(repository, playlistId, null, 0))
}
