/*
 * Effect cleanup that calls stopViewport(0) on dispose, skipped while the State flag reads true.
 */
package com.syrora.ui.talbemex

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

import com.syrora.player.PlayerManager

class HandoffDisposable(
    private val playerManager: PlayerManager,
    private val latestFullscreenHandoff: State<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        if (latestFullscreenHandoff.value) return // Handing over to fullscreen — don't stop
        playerManager.stopViewport(0)
    }

}
