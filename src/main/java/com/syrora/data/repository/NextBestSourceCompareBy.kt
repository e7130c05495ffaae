/*
 * Orders source pairs by the source's working flag: false ranks 0, unknown null 1 and true 2, so
 * an ascending sort puts working sources last.
 */
package com.syrora.data.repository

import com.syrora.data.db.entity.ChannelGroupSourceEntity

private class NextBestSourceCompareBy<T> : Comparator<Pair<ChannelGroupSourceEntity, T>> {
    private fun rank(working: Boolean?) = when (working) {
        true -> 2
        null -> 1
        false -> 0
    }

    override fun compare(a: Pair<ChannelGroupSourceEntity, T>, b: Pair<ChannelGroupSourceEntity, T>): Int {
        return kotlin.comparisons.compareValues(rank(a.first.isWorking), rank(b.first.isWorking))
    }
}
