/*
 * Holds an immutable snapshot of the category-picking screen: the bucket lists for each section,
 * the chosen category names for each section, and the loading, saving, error and completion flags.
 * Callers pass a section to the two lookup methods, which route it to that section's bucket list
 * or selected set.
 */
package com.syrora.ui.dralafen

data class DralaFenUiState(
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val activeSection: LibrarySection = LibrarySection.LIVE,
    val liveBuckets: List<LibraryCategoryBucket> = emptyList(),
    val movieBuckets: List<LibraryCategoryBucket> = emptyList(),
    val seriesBuckets: List<LibraryCategoryBucket> = emptyList(),
    val selectedLiveCategories: Set<String> = emptySet(),
    val selectedMovieCategories: Set<String> = emptySet(),
    val selectedSeriesCategories: Set<String> = emptySet(),
    val importsAllServerLibraries: Boolean = false,
    val error: String? = null,
    val complete: Boolean = false
) {
    /**
     * True when either movie or series buckets exist; live buckets never count toward this.
     */
    val hasVodChoices: Boolean
        get() = movieBuckets.isNotEmpty() || seriesBuckets.isNotEmpty()

    fun bucketsFor(section: LibrarySection): List<LibraryCategoryBucket> = when (section) {
        LibrarySection.LIVE -> liveBuckets
        LibrarySection.MOVIES -> movieBuckets
        LibrarySection.SERIES -> seriesBuckets
    }

    fun selectedFor(section: LibrarySection): Set<String> = when (section) {
        LibrarySection.LIVE -> selectedLiveCategories
        LibrarySection.MOVIES -> selectedMovieCategories
        LibrarySection.SERIES -> selectedSeriesCategories
    }
}
