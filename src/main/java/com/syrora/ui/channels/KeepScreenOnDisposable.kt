/*
 * Effect cleanup that clears the view's keepScreenOn flag when the DisposableEffect is disposed.
 */
package com.syrora.ui.channels

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

// ── Keep screen on ─────────────────────────────────────────────────────────────

private class KeepScreenOnDisposable(private val view: View) : DisposableEffectResult {
    override fun dispose() { view.keepScreenOn = false }
}
