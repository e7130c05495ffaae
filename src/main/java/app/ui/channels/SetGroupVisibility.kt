/*
 * Sets one group's visibility inside a database transaction that runs BrowserVisibilitySetter.
 */
package app.ui.channels

import app.io.closeable.FlowUtils
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.setGroupVisibility(viewModel: ChannelListViewModel, groupId: Long, visible: Boolean) {
    val repo = viewModel.repository
    FlowUtils.withTransaction(repo.database, BrowserVisibilitySetter(repo, groupId, visible))
}
