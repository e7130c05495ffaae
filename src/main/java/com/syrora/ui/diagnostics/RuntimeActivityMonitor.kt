/*
 * Holds one process-wide VodBrowserActivity value and publishes each change to StateFlow
 * collectors.
 */
package com.syrora.ui.diagnostics

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Live state of the VOD browser, exposed as a read-only flow. */
internal object RuntimeActivityMonitor {
    private val _vodBrowser = MutableStateFlow(VodBrowserActivity())
    val vodBrowser: StateFlow<VodBrowserActivity> = _vodBrowser.asStateFlow()

    fun updateVodBrowser(tab: String, category: String?, isLoading: Boolean, titleCount: Int? = null, elapsedMs: Long? = null) {
        // titleCount and elapsedMs default to null, so a call that omits them clears values set by
        // earlier calls.
        _vodBrowser.value = _vodBrowser.value.copy(tab = tab, category = category, isLoading = isLoading, titleCount = titleCount, elapsedMs = elapsedMs)
    }
}
