/*
 * Bundles discovered libraries, the import-all flag and a nullable saved category set for each
 * section.
 */
package com.syrora.ui.dralafen

internal data class LoadedDralaFen(
    val discovered: DiscoveredLibraries,
    val importsAllServerLibraries: Boolean,
    val savedLiveCategories: Set<String>?,
    val savedMovieCategories: Set<String>?,
    val savedSeriesCategories: Set<String>?
)
