/*
 * Unpacks a category id and two show flags from a Triple and follows the repository's matching
 * category flow; a null category id yields one empty list.
 */
package com.syrora.ui.channels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ChannelListFlatMapTriple(private val viewModel: ChannelListViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>, value: Any?) {
        val (categoryId, showLocked, showNsfw) = value as Triple<String?, Boolean, Boolean>
        collector.emitAll(if (categoryId == null) flowOf(emptyList()) else viewModel.repository.observeCategories(
            categoryId,
            showLocked,
            showNsfw
        ))
    }
}
