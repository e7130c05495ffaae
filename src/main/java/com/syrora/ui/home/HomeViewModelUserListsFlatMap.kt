package com.syrora.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * List contents are discarded; only the fact that a change happened reaches collector.
 */
private suspend fun HomeViewModel.collectUserLists(collector: FlowCollector<String>, profileId: String) {
    // Re-emit the profile id whenever its user lists change
    collector.emitAll(
        repository.observeUserLists(profileId)
            .map { profileId }
    )
}
