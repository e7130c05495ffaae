/*
 * Waits for a view to reach a window, then marks the fullscreen surface as attached and binds the
 * player manager's player to the fullscreen PlayerView.
 */
package com.syrora.ui.player

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

import com.syrora.player.PlayerManager

class FullscreenSurfaceAttachListener(
    private val attachedView: View,
    private val playerView: PlayerView,
    private val playerManager: PlayerManager,
    private val isFullscreenSurfaceAttached: MutableState<Boolean>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Unregisters from attachedView rather than the callback's view argument, so the setup
        // runs once.
        attachedView.removeOnAttachStateChangeListener(this)
        isFullscreenSurfaceAttached.setFullscreenSurfaceAttached(true)
        // The identity check skips reassigning a player the view already holds.
        if (playerView.player !== playerManager.player) {
            playerView.player = playerManager.player
        }
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
