/*
 * Ignores each user-list snapshot and emits the fixed profile id downstream instead, so every list
 * change re-signals that profile.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.UserListEntity
import kotlinx.coroutines.flow.FlowCollector

private class HomeViewModelProgressMapCollector(
    private val collector: FlowCollector<String>,
    private val profileId: String
) : FlowCollector<List<UserListEntity>> {
    override suspend fun emit(value: List<UserListEntity>) {
        collector.emit(profileId)
    }
}
