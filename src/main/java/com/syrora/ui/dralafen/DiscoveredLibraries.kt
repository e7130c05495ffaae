package com.syrora.ui.dralafen

internal data class DiscoveredLibraries(
    val live: List<String>,
    val movies: List<String>,
    val series: List<String>,
) {
    /**
     * Builds a new instance in which all three lists pass through the same cleaning.
     */
    fun normalized(): DiscoveredLibraries {
        return copy(
            live = cleanCategoryNames(live),
            movies = cleanCategoryNames(movies),
            series = cleanCategoryNames(series),
        )
    }
}

/** Names trimmed, blanks dropped and repeats kept once, in the provider's order. */
private fun cleanCategoryNames(names: List<String>): List<String> = names.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
