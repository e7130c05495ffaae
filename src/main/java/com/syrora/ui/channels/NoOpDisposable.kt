/*
 * Disposal result for effects that have nothing to undo.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
