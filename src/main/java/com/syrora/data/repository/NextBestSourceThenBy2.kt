/*
 * Chains onto a previous comparator for source pairs: on a tie, sources are ordered by the enum
 * ordinal of their quality, so earlier-declared qualities sort first.
 */
package com.syrora.data.repository

import com.syrora.data.db.entity.ChannelGroupSourceEntity

private class NextBestSourceThenBy2(
    private val previous: java.util.Comparator<Pair<ChannelGroupSourceEntity, *>>,
) : java.util.Comparator<Pair<ChannelGroupSourceEntity, *>> {
    override fun compare(a: Pair<ChannelGroupSourceEntity, *>, b: Pair<ChannelGroupSourceEntity, *>): Int {
        val result = previous.compare(a, b)
        return if (result != 0) result else kotlin.comparisons.compareValues(a.first.quality.ordinal, b.first.quality.ordinal)
    }
}
