/*
 * Holds a subtitle track choice: ID, display label, optional language.
 */
package com.syrora.player

data class SubtitleTrackOption(
    val id: String,
    val label: String,
    val language: String? = null
)
