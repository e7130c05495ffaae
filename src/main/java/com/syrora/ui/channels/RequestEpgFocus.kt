/*
 * Zero-argument action that asks epgFocusRequester for focus and discards any exception the
 * request throws.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.focus.FocusRequester

internal class RequestEpgFocus(
    private val scope: LazyItemScope,
    private val epgFocusRequester: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        runCatching { epgFocusRequester.requestFocus() }
    }
}
