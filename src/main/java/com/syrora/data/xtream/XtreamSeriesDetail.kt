/*
 * Pairs a series' season list with its descriptive metadata in one value.
 */
package com.syrora.data.xtream

data class XtreamSeriesDetail(
    val seasons: List<XtreamSeason>,
    val metadata: XtreamSeriesMetadata
)
