/*
 * Compose effect cleanup for the fullscreen player: on disposal it detaches the player from the
 * view and reinstalls the failure and source-switch handlers it was given. The source-switch
 * handler may be null.
 */
package com.syrora.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.ui.PlayerView

import com.syrora.player.PlayerManager

class PlayerViewDisposable(
    private val fullscreenPlayerView: PlayerView,
    private val playerManager: PlayerManager,
    private val previousFailureHandler: () -> Unit,
    private val previousSourceSwitchHandler: ((String) -> Unit)?
) : DisposableEffectResult {
    override fun dispose() {
        fullscreenPlayerView.player = null
        playerManager.setOnPersistentFailure(previousFailureHandler)
        playerManager.setOnSourceSwitched(previousSourceSwitchHandler)
    }
}
