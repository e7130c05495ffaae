/*
 * Compose effect cleanup that puts the view's keepScreenOn flag back to the given previous value.
 */
package com.syrora.ui.player

import android.view.View

import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnDisposable(
    private val view: View,
    private val previous: Boolean
) : DisposableEffectResult {
    override fun dispose() {
        view.keepScreenOn = previous
    }
}
