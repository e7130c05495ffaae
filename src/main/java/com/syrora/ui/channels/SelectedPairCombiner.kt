/*
 * Suspending combine function that pairs two nullable ids into one pair.
 */
package com.syrora.ui.channels

internal class SelectedPairCombiner {
    suspend operator fun invoke(a: String?, b: String?): Pair<String?, String?> = a to b
}
