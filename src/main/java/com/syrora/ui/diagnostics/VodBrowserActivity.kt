/*
 * Immutable state holding the selected tab, an optional category, a loading flag, an optional
 * title count and optional elapsed milliseconds.
 */
package com.syrora.ui.diagnostics

data class VodBrowserActivity(
    val tab: String = "Movies",
    val category: String? = null,
    val isLoading: Boolean = false,
    val titleCount: Int? = null,
    val elapsedMs: Long? = null,
)
