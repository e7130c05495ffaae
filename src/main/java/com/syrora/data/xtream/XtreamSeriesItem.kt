/*
 * Describes one series entry; every field except seriesId is nullable, so missing values stay
 * null.
 */
package com.syrora.data.xtream

data class XtreamSeriesItem(
    val seriesId: Int,
    val name: String?,
    val cover: String?,
    val categoryId: Int?,
    val plot: String?,
    val genre: String?,
    val director: String?,
    val cast: String?,
    val rating: String?,
    val backdropPath: List<String>?
)
