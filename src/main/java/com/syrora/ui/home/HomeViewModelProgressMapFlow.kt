/*
 * Cold flow that collects the user-list flow on each collect and, via the wrapping collector,
 * emits its profile id once per upstream emission.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.UserListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class HomeViewModelProgressMapFlow(
    private val upstream: Flow<List<UserListEntity>>,
    private val profileId: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(HomeViewModelProgressMapCollector(collector, profileId))
    }
}
