/*
 * Holds the loading status and timing of a channel-browser load, defaulting to idle.
 */
package com.syrora.ui.channels

data class BrowserLoadState(
    val isLoading: Boolean = false,
    val startedAtMs: Long = 0L,
    val loadedItemCount: Int = 0,
    val lastDurationMs: Long? = null,
)
