/*
 * Immutable record of one VOD entry in a playlist, a series when isSeries is set. No field has a
 * default, so callers supply every value, nulls included.
 */
package com.syrora.core

data class VodItemDto(
    val vodId: String,
    val playlistId: String,
    val name: String,
    val categoryName: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val rating: String?,
    val year: String?,
    val plot: String?,
    val genre: String?,
    val director: String?,
    val cast: String?,
    val isSeries: Boolean,
    val sourceStreamId: String?,
    val containerExtension: String?,
    val lastSeenGeneration: Long
)
