/*
 * Feeds a flow collector every list the repository's continue-watching query emits for one
 * profile, called with true and 12.
 */
package com.syrora.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<List<com.syrora.data.db.entity.VodItemEntity>>.emitContinueWatchingTrue(
    model: HomeViewModel,
    profileId: String,
) = emitAll(model.repository.observeContinueWatching(profileId, true, 12))
