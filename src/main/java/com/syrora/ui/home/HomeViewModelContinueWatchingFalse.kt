/*
 * Feeds a flow collector every list the repository's continue-watching query emits for one
 * profile, called with false and 12.
 */
package com.syrora.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<List<com.syrora.data.db.entity.VodItemEntity>>.emitContinueWatchingFalse(
    model: HomeViewModel,
    profileId: String,
) = emitAll(model.repository.observeContinueWatching(profileId, false, 12))
