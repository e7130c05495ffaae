/*
 * When the effect is disposed, sets the view's keepScreenOn flag back to its saved earlier value.
 */
package com.syrora.ui.channels

import android.view.View

import androidx.compose.runtime.DisposableEffectResult

class KeepScreenOnRestore(
    val view: View,
    val previous: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        view.keepScreenOn = previous
    }
}
