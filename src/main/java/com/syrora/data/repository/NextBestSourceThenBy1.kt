/*
 * Chains onto a previous comparator: only when that one ties are the pairs ordered by their second
 * values in natural order.
 */
package com.syrora.data.repository

private class NextBestSourceThenBy1<A, B : Comparable<B>>(
    private val previous: java.util.Comparator<Pair<A, B>>,
) : java.util.Comparator<Pair<A, B>> {
    override fun compare(a: Pair<A, B>, b: Pair<A, B>): Int {
        val result = previous.compare(a, b)
        return if (result != 0) result else kotlin.comparisons.compareValues(a.second, b.second)
    }
}
