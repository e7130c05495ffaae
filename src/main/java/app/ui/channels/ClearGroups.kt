/*
 * Hides the given groups in one database transaction through LogicalCategoryHider; an empty
 * collection skips the transaction.
 */
package app.ui.channels

import app.io.closeable.FlowUtils
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.clearGroups(viewModel: ChannelListViewModel, groupIds: Collection<Long>) {
    val repo = viewModel.repository
    groupIds.isNotEmpty().let { hasIds ->
        if (hasIds) {
            FlowUtils.withTransaction(repo.database, LogicalCategoryHider(repo, groupIds, true))
        }
    }
}
